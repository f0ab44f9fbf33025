/*
 * Runs a full-screen, landscape piano screen with a scrollable keyboard, a song playlist and an
 * automatic performance of one hard-coded melody. onCreate binds the views, registers the activity
 * for piano, audio-loading, auto-play, seek bar and click callbacks, fills the playlist and builds
 * the melody list. When the piano reports it is initialised, the activity clicks its own music and
 * right-arrow buttons, which starts auto-play and scrolls the keys. Seek bar progress drives the
 * keyboard scroll, and the arrows move that progress by a step worked out once from the visible
 * and full piano widths. Choosing a song only changes the title and the numbered notation shown;
 * auto-play always uses the same melody list.
 */
package com.fenriza.myhomework;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;
import com.chengtao.pianoview.view.PianoView;
import com.fenriza.myhomework.until.EncyclopediaAutoScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is the shared listener for piano setup, audio loading, auto-play, the seek bar and
 * the arrow and music buttons, so those views all pass through onClick and the callbacks below.
 * The back, sheet-toggle and playlist buttons use their own anonymous listeners instead.
 */
public class ListenMusicActivity extends AppCompatActivity implements OnPianoListener, OnLoadAudioListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, OnPianoAutoPlayListener {
    /**
     * Pause after the seventh note of each bar in the melody list; every other note gets the short
     * pause below.
     */
    private static final long LITTER_STAR_BREAK_LONG_TIME = 1000;   // 两按键之间的时间 (Keys between the two times)
    private static final long LITTER_STAR_BREAK_SHORT_TIME = 500;
    private static final boolean USE_CONFIG_FILE = true;  // 选择使用的音频 (Select which one to use)
    /**
     * Thumb offset in dp; onCreate converts it to pixels before handing it to the seek bar.
     */
    private static final float SEEKBAR_OFFSET_SIZE = -12;
    private static final String CONFIG_FILE_NAME = "simple_little_star_config";
    private PianoView pianoView;    // 自定义View
    private SeekBar seekBar;
    private Button leftArrow, rightArrow, iv_music_list, iv_sheetmusic,iv_sheetmusicvisible, iv_sheet;
    /**
     * Seek bar step for one arrow press, as a percentage of the scroll range. It is 0 until the
     * first click computes it, and stays 0 if that computation throws, so the next click tries
     * again.
     */
    private int scrollProgress = 0;  // 移动遍数
    private Button btnMusic,bt_music_play;

    /**
     * While true, the music button does not start auto-play; onPianoAutoPlayEnd sets it back to
     * false.
     */
    private boolean isPlay = false;
    /**
     * Filled once in onCreate from the digit string and passed unchanged to every autoPlay call.
     */
    private ArrayList<AutoPlayEntity> litterStarList = null;    // 小星星曲谱
    private RelativeLayout sheetview, mBack;
    private TextView fadeInTextView;
    private TextView text_title;
    /**
     * Index of the playlist row last tapped, which is also the index into name.
     */
    private int soundPosition;
    private RelativeLayout re_list;
    private ImageView ig_back;
    private EncyclopediaAutoScrollView atuo_scollview;

    /**
     * Playlist titles. The row order must match the index branches in onItemClick, which cover
     * positions 0 to 21 for these 22 entries.
     */
    private String[] name = {"小星星", "生日快乐歌", "两只老虎", "虫儿飞", "新年好",
            "我是一个粉刷匠", "摇到外婆桥", "我的朋友在哪里", "小小的船",
            "快乐的孩子爱歌唱", "萤火虫", "我爱我的幼儿园","断桥残雪",
            "暗香","红河谷","卡农","知否知否","起风了","匆匆那年",
            "致爱丽丝","欢乐颂","清明雨上",};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars; with the sticky immersive flag, a swipe shows them
        // only for a moment.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|
                View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
                View.SYSTEM_UI_FLAG_IMMERSIVE|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_listenmusic);

        pianoView = findViewById(R.id.pv);
        pianoView.setSoundPollMaxStream(10);
        seekBar = findViewById(R.id.sb);
        // Negative dp offset turned into pixels; at densityDpi 320 the value -12 becomes -24.0,
        // then the int -24.
        seekBar.setThumbOffset((int) convertDpToPixel(SEEKBAR_OFFSET_SIZE));
        leftArrow = findViewById(R.id.iv_left_arrow);
        rightArrow = findViewById(R.id.iv_right_arrow);
        sheetview = findViewById(R.id.sheetview);
        fadeInTextView = findViewById(R.id.fade_in_tv);
        iv_sheet = findViewById(R.id.iv_sheet);
        re_list = findViewById(R.id.re_list);
        mBack = findViewById(R.id.mBack);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ig_back = findViewById(R.id.ig_back);
        bt_music_play = findViewById(R.id.bt_music_play);
        iv_music_list = findViewById(R.id.iv_music_list);
        btnMusic = findViewById(R.id.iv_music);
        iv_sheetmusic = findViewById(R.id.iv_sheetmusic);
        text_title = findViewById(R.id.text_title);
        atuo_scollview = findViewById(R.id.atuo_scollview);
        iv_sheetmusicvisible = findViewById(R.id.iv_sheetmusicvisible);

        // onPianoInitFinish triggers auto-play with litterStarList and computes the arrow step, so
        // the melody list built further down is needed once that callback fires.
        pianoView.setPianoListener(this);           // 钢琴初始化回调
        pianoView.setAutoPlayListener(this);        // 自动播放回调
        pianoView.setLoadAudioListener(this);

        seekBar.setOnSeekBarChangeListener(this);
        rightArrow.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        btnMusic.setOnClickListener(this);
        ig_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Builds the playlist adapter and the row handler that swaps the displayed sheet.
        getlistview();

        // The starting title and sheet are the same as playlist row 0, so the screen matches the
        // melody that auto-play uses.
        text_title.setText("小 星 星");
        fadeInTextView.setText("1 1 5 5 6 6 5 | 4 4 3 3 2 2 1 | 5 5 4 4 3 3 2 | 5 5 4 4 3 3 2 | 1 1 5 5 6 6 5 | 4 4 3 3 2 2 1 ||");
        // The little-star sheet above, note by note (1 = DO); the last note of each 7-note bar is held longer.
        String star = "115566544332215544332554433211556654433221";
        litterStarList = new ArrayList<>();
        for (int i = 0; i < star.length(); i++) {
            // Each digit becomes a white key in group 3 at index digit minus '1', so '1' is 0 and
            // '6' is 5. i % 7 == 6 marks the last note of each bar. For example, i = 6 is the
            // closing 5 of the first bar and gets the long pause, while i = 7 starts the next bar
            // with a short one.
            litterStarList.add(new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, star.charAt(i) - '1',
                    i % 7 == 6 ? LITTER_STAR_BREAK_LONG_TIME : LITTER_STAR_BREAK_SHORT_TIME));
        }

        // Hides the notation panel and swaps which toggle button is visible. The back icon also
        // changes, so it stays distinct against whatever is now behind it.
        iv_sheetmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetview.setVisibility(View.GONE);
                iv_sheetmusic.setVisibility(View.GONE);
                iv_sheetmusicvisible.setVisibility(View.VISIBLE);
                ig_back.setImageResource(R.drawable.draw_back);

            }
        });
        // Reverses the toggle above: shows the notation panel again and restores the first toggle
        // button and back icon.
        iv_sheetmusicvisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetview.setVisibility(View.VISIBLE);
                iv_sheetmusic.setVisibility(View.VISIBLE);
                iv_sheetmusicvisible.setVisibility(View.GONE);
                ig_back.setImageResource(R.drawable.draw_back1);

            }
        });


        // Shows the playlist overlay; onItemClick hides it again once a row is chosen.
        bt_music_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                re_list.setVisibility(View.VISIBLE);

            }
        });

    }


    /**
     * 播放列表
     */
    private void getlistview() {
        // One single-key map per title. SimpleAdapter reads the "name" key and writes it into
        // R.id.mname of each row layout.
        List<Map<String, String>> list = new ArrayList<>();//实例化一个集合，泛型是String键值对
        Map<String, String> map;
        for (int i = 0; i < name.length; i++) {
            map = new HashMap<>();//实例化map
            map.put("name", name[i]);
            list.add(map);//把map整体添到list里面
        }


        SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.item_playlistview,
                new String[]{"name",}, new int[]{R.id.mname});
        final ListView listView = findViewById(R.id.listview_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equals the index into name. Each branch changes only the title and
                // the notation text, so playback is unaffected and still uses litterStarList.
                soundPosition = position;

                if (soundPosition == 0) {
                    text_title.setText("小 星 星");
                    fadeInTextView.setText("1 1 5 5 6 6 5 | 4 4 3 3 2 2 1 | 5 5 4 4 3 3 2 | 5 5 4 4 3 3 2 | 1 1 5 5 6 6 5 | 4 4 3 3 2 2 1 ||");
                } else if (soundPosition == 1) {
                    text_title.setText("生 日 快 乐 歌");
                    fadeInTextView.setText("5 5 6 5 1 7 | 5 5 6 5 2 1 | 5 5 5 3 1 7 | 4 4 3 1 2 1 ||");
                } else if (soundPosition == 2) {
                    text_title.setText("两 只 老 虎");
                    fadeInTextView.setText("1 2 3 1 | 1 2 3 1 | 3 4 5 | 3 4 5 | 5 6 5 4 3 1 | 5 6 5 4 3 1 | 1 5 1 | 1 5 1 ||");
                } else if (soundPosition == 3) {
                    text_title.setText("虫 儿 飞");
                    fadeInTextView.setText("3 3 3 4 5 3 2 | 1 1 1 2 3 3 7 | 6 3 2 | 6 3 2 | 6 3 2 1 1 | 3 3 3 4 5 3 2" +
                            " | 1 1 1 2 3 3 7 | 6 3 2 | 6 3 2 | 6 3 2 1 1 | 3 2 5 | 4 3 2 | 5 4 3 4 5 3 2 " +
                            "| 1 6 3 2 | 6 5 2 1 | 4 3 4 3 1 | 4 3 4 3 1 2 1 ||");
                } else if (soundPosition == 4) {
                    text_title.setText("新 年 好");
                    fadeInTextView.setText("1 1 1 5 | 3 3 3 1 | 1 3 5 5 | 4 3 2 | 2 3 4 4 | 3 2 3 1 | 1 3 2 5 | 7 2 1 | 1 1 1 5 | 3 3 3 1 | 1 3 5 5 | 4 3 2" +
                            " | 2 3 4 4 | 3 2 3 1 | 1 3 2 5 | 7 2 1 ||");
                } else if (soundPosition == 5) {
                    text_title.setText("我 是 一 个 粉 刷 匠");
                    fadeInTextView.setText("5 3 5 3 5 3 1 | 2 4 3 2 5 | 5 3 5 3 5 3 1 | 2 4 3 2 1 | 2 2 4 4 3 1 5 | " +
                            "2 4 3 2 5 | 5 3 5 3 5 3 1 | 2 4 3 2 1 ||");
                } else if (soundPosition == 6) {
                    text_title.setText("摇 到 外 婆 桥");
                    fadeInTextView.setText("3 6 5 | 3 6 5 | 3 5 6 1 5 6 5 | 2 3 5 | 2 3 5 | 2 3 5 6 3 2 1 | 3 6 5" +
                            " | 3 6 5 | 3 5 6 1 5 6 5 | 2 3 5 | 2 3 5 | 2 3 5 6 3 2 1 ||");
                } else if (soundPosition == 7) {
                    text_title.setText("我 的 朋 友 在 哪 里");
                    fadeInTextView.setText("5 1 1 1 1 1 2 | 5 2 2 2 2 1 3 | 1 3 5 | 6 6 5 | 4 4 3 3 2 2 1 | 5 " +
                            "1 1 1 1 1 2 | 5 2 2 2 2 1 3 | 1 3 5 | 6 6 5 | 4 4 3 3 2 2 1 ||");
                } else if (soundPosition == 8) {
                    text_title.setText("小 小 的 船");
                    fadeInTextView.setText("5 3 5 3 2 1 6 3 2 | 5 3 5 3 2 1 3 1 | 3 3 1 1 6 1 3 2 | 3 2 3 5 6 5 3 2 1 6" +
                            " 3 1 | 5 3 5 3 2 1 6 3 2 | 5 3 5 3 2 1 3 1 | 3 3 1 1 6 1 3 2 | 3 2 3 5 6 " +
                            "5 3 2 1 6 3 1 ||");
                } else if (soundPosition == 9) {
                    text_title.setText("快 乐 的 孩 子 爱 歌 唱");
                    fadeInTextView.setText(" 1  5 6 5 4 3 4 5 |  1  5 6 5 4 3 2 1 |  1  5 6 5 4 3 4 5 | 7 6 6 5 1  7  " +
                            "2  1  |  5  6 5 4 3 4 5  | 1  5 5 4 3 2 3  | 5 6 5 4 3 2 1 | 7  6 5 1  7  2  1  | " +
                            " 1   5 6 5 4 3 4 5  | 1  5 6 5 4 3 2 1  | 1  5 6 5 4 3 4 5 | 7 6 6 5 1 7 2  1 ||");
                } else if (soundPosition == 10) {
                    text_title.setText("萤 火 虫");
                    fadeInTextView.setText("3 3 2 3 3 2 3 6 5 | 1 1 7 1 1 7 1 3 2 | 3 3 2 3 3 2 3 6 7 | 1 7 6 5 6 5 3 1 2 |" +
                            " 1 1 | 1 7 6 5 4 5 | 3 1 | 1 6 6 5 4 3 2 3 | 3 5 |1 1 1 2 1 7 6 5 2 1 | 6 7 1 | 6 7 1 |" +
                            " 1 7 1 2 | 3 3 2 3 3 2 3 6 5 | 1 1 7 1 1 7 1 3 2 | 3 3 2 3 3 2 3 6 7 | 1 7 6 5 6 5 3 1 " +
                            "2 | 1 1 ||");
                } else if (soundPosition == 11) {
                    text_title.setText("我 爱 我 的 幼 儿 园");
                    fadeInTextView.setText("1 2 3 4 5 5 5 | 5 5 3 1 2 3 2 | 1 2 3 4 5 5 5 | 5 5 3 1 2 3 1 | 1 2 3 4 5 5 5 | " +
                            "5 5 3 1 2 3 2 | 1 2 3 4 5 5 5 | 5 5 3 1 2 3 1 ||");
                } else if (soundPosition == 12) {
                    text_title.setText("断 桥 残 雪");
                    fadeInTextView.setText("3 3 3 2 1 2 2 2 3 6 | 2 3 5 7 1 7 5 3 | 3 3 3 2 1 2 2 2 " +
                            "3 6 | 2 3 5 7 1 7 3 6 | 3 3 3 2 1 2 2 2 3 6 | 2 3 5 7 1 7 5 3 | 3 6 6 2 1 2" +
                            " 2 3 6 | 2 3 5 5 3 2 1 6 | 1 3 3 1 7 7 6 | 5 2 6 5 3 | " +
                            "1 6 6 1 2 3 | 7 7 7 6 5 3 | 1 3 3 1 7 7 6 | 6 5 2 6 5 3 | " +
                            "1 6 6 1 2 3 3 3 3 2 7 7 7 3  6  ||");
                } else if (soundPosition == 13) {
                    text_title.setText("暗 香");
                    fadeInTextView.setText("3 4 3 7 1 3 6 | 1 7 | 5 3 | 3 4 3 7 1 3 6 | 1 7 | 5 3 | 6 7 6 1 3 " +
                            "5 4 6 2 | 2 3 4 2 3 4 3 | 6 2 3 4 2 3 4 6 | 6 3 4 5 3 4 5 6 | " +
                            "2 3 4 6 6 6 4 | 5 4 2 3 | 2 3 4 3 | 3 4 3 7 1 3 6 | 1 7 | 5 3 |" +
                            " 3 4 3 7 1 3 6 | 1 7 | 5 6 ||");
                } else if (soundPosition == 14) {
                    text_title.setText("红 河 谷");
                    fadeInTextView.setText("5 1 3 3 3 3 2 3 2 1 | 5 1 3 1 3 5 4 2 | 5 4 3 3 2 1 2 3" +
                            " 5 4 | 6 6 5 7 2 3 1 | 5 1 3 3 3 2 3 2 1 | 5 1 3 1 3 5 4 2 | 5 4 3 3 2 1" +
                            " 2 3 5 4 | 6 6 5 7 1 2 3 1 ||");
                } else if (soundPosition == 15) {
                    text_title.setText("卡 农");
                    fadeInTextView.setText("1 3 5|5 7 2|6 1 3|3 5 7|4 6 1|1 3 5|4 6 1|5 7 2|" +
                            "3 2 3 4 5 2 5 4 3 6 5 4 5 4 3 2 | 1 6 6 7 1 7 6 5 4 3 2 6 " +
                            "5 6 5 4|5 3 4 5 3 4 5 5 6 7 1|2 3 4 3 1 2 3 3 3 4|5 6 5 4 5 3" +
                            " 4 5|4 6 5 4 3 2|3 2 1 2 3 4 5 6|4 6 5 6 7 1 5 6 7 1 2 3 4 5 5 ||");
                } else if (soundPosition == 16) {
                    text_title.setText("知 否 知 否");
                    fadeInTextView.setText("1 2 3 2 3 6 | 3 2 3 2 7 5 | 6 5 6 5 6 3 3 | 2 1 2 3 3 | 1 2 3 2 3 6 | " +
                            "6 3 2 1 5 3 | 3 5 6 3 2 3 1 | 2 1 7 5 6 | 3 6 6 5 6 3 | 3 7 7 6 7 3 | 1 7 6 5 " +
                            "6 5 3 2 3 5 3 | 3 6 | 3 7 | 7 1 2 2 3 3 ||");
                } else if (soundPosition == 17) {
                    text_title.setText("起 风 了");
                    fadeInTextView.setText("1 2 3 1 6 5 6|1 7 6 7 7 6 7 3 1 2 1 6 5 6 5 6 5 6 5 6 5 2 5 3|1 2 3 1 6 5 6 1 7 6 7 1 3 1 2 1 6|5 6 3 3 5 6 3 3 5 6 ||");
                } else if (soundPosition == 18) {
                    text_title.setText("匆 匆 那 年");
                    fadeInTextView.setText("3 3 1 7 1 7 1 3 5|6 5 6 5 6 1 1 | 4 3 4 3 4 2 3 2 3 2 3 1 2 2 2 3 4 2 3|3 3 1 7 1 7 1 6 7|6 5 6 7 1 6 5|4 5 4 3 2 1 2 2 2 3 4 2 7|1 2 1 7 6 5 6|1 2 1 7 1 7 6 ||");
                } else if (soundPosition == 19) {
                    text_title.setText("致 爱 丽 丝");
                    fadeInTextView.setText("3 2 3 2 3 7 2 1 6 | 1 3 6 7 | 3 6 7 1 | 3 3 2 3 2 3 7 2 1 6 | 1 3 6 7 | 3 1 7 6 | 3 2 3 2 3 7 2 1 6 | 1 3 6 7 | 3 6 7 1 | 3 3 2 3 2 3 7 2 1 6 | 1 3 6 7 | 3 1 7 6 ||");
                } else if (soundPosition == 20) {
                    text_title.setText("欢 乐 颂");
                    fadeInTextView.setText("3 3 4 5 5 4 3 2 1 1 2 3 3 2 2 | 3 3 4 5 5 4 3 2 1 1 2 3 2 1 1 | 2 2 3 1 2 3 3 1 2 3 3 2 1 5 | 3 3 4 5 5 4 3 1 1 2 3 2 1 1 ||");
                } else if (soundPosition == 21) {
                    text_title.setText("清 明 雨 上");
                    fadeInTextView.setText("2 3 5 6 2 3 5 6 3 2 1 | 1 1 6 6 6 5 5 3 2 1 3 | 2 3 5 6 2 3 5 6 3 2 3 5 1 | 1 6 6 6 5 5 3 2 3 2 | 3 5 3 5 3 6 | 3 2 1 6 1 5 3 | 6 6 6 5 6 6 3 1 2 | 5 6 5 3 6 2 | 2 1 7 5 2 3 1 | 1 2 3 2 1 2 1 5 6 3 | 5 6 5 3 6 2 | 2 1 7 5 2 3 1 | 6 3 1 1 6 3 1 1 6 1 ||");
                }
                // The overlay is hidden only after the text update, whichever branch ran.
                Log.i("position==", soundPosition + "");
                // 选中后隐藏播放列表
                re_list.setVisibility(View.GONE);
            }
        });
    }

    // 钢琴初始化完成
    @Override
    public void onPianoInitFinish() {
        // These run through onClick. The music branch starts auto-play unless isPlay is true. The
        // right-arrow branch is the first click, so it computes scrollProgress now that the piano
        // has a size, then advances the keyboard.
        btnMusic.performClick();
        rightArrow.performClick();

    }

    // 钢琴触摸的key所对应的位置
    @Override
    public void onPianoClick(Piano.PianoKeyType pianoKeyType, Piano.PianoVoice voice, int position, int positionOfGroup) {
        // Only logs the touched key; a touch has no other effect in this activity.
        Log.i("positionOfGroup=", positionOfGroup + "=====" + position);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Every progress change, whether from a drag or from the arrows' setProgress, scrolls the
        // keyboard. The arrow code clamps values to 0 to 100, so that is the range it sends here.
        pianoView.scroll(i);                // 根据seekbar刷新
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onResume() {
        // 修改Activity的方向
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    private void musicsheet(int poistion) {
    }


    //事件点击
    @Override
    public void onClick(View view) {

        // 计算钢琴的移动距离
        if (scrollProgress == 0) {
            try {
                // Computes the share of the full piano width that fits on screen, as a
                // whole-number percentage. A layout of 1080 px over a piano of 5400 px gives 20.
                // If the piano width is 0, the integer division throws, the catch swallows it, and
                // the value stays 0.
                scrollProgress = 100 * pianoView.getLayoutWidth() / pianoView.getPianoWidth();
            } catch (Exception e) {
            }
        }

        switch (view.getId()) {
            case R.id.iv_left_arrow:
                if (scrollProgress != 0) {
                    // Moves back one visible screen and clamps at the start: with a step of 20,
                    // progress 30 becomes 10, and 10 becomes 0. Without a step, it jumps straight
                    // to 0.
                    int progress = seekBar.getProgress() - scrollProgress;
                    if (progress < 0) {
                        progress = 0;
                    }
                    seekBar.setProgress(progress);
                } else {
                    seekBar.setProgress(0);
                }

                break;
            case R.id.iv_right_arrow:
                if (scrollProgress != 0) {
                    // Moves forward one screen plus 20 extra points and clamps at the end:
                    // progress 30 becomes 70, and 70 would be 110, so it becomes 100. Without a
                    // step, it jumps straight to 100.
                    int progress = seekBar.getProgress() + scrollProgress + 20;
                    if (progress > 100) {
                        progress = 100;
                    }
                    seekBar.setProgress(progress);
                } else {
                    seekBar.setProgress(100);
                }
                break;

            case R.id.iv_music:

                if (!isPlay) {
                    // Always plays the built-in melody, whichever playlist row is selected.
                    pianoView.autoPlay(litterStarList);
                }
                break;
            default:
                break;
        }
    }

    private float convertDpToPixel(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Standard dp-to-pixel conversion, with 160 dpi as the baseline; density 480 turns 10 dp
        // into 30 px.
        return dp * (metrics.densityDpi / 160f);
    }

    // 钢琴音频加载开始
    @Override
    public void loadPianoAudioStart() {
    }

    // 钢琴音频加载中，进度
    @Override
    public void loadPianoAudioProgress(int progress) {
        // Loading progress is only logged; it drives no UI here.
        Log.e("TAG", "progress:" + progress);
    }

    // 钢琴音频加载结束
    @Override
    public void loadPianoAudioFinish() {
    }

    // 钢琴音频加载错误
    @Override
    public void loadPianoAudioError(Exception e) {
    }

    // 钢琴自动播放开始
    @Override
    public void onPianoAutoPlayStart() {
    }

    // 钢琴自动播放结束
    @Override
    public void onPianoAutoPlayEnd() {
        // Clearing the flag lets a later music-button click start auto-play again.
        isPlay = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check guards the case where onCreate never assigned the view.
        if (pianoView != null) {
            // Stops the auto-play session tied to this view as the activity is destroyed, so
            // auto-play is not left running for a screen that is gone.
            pianoView.releaseAutoPlay(false);
        }

    }

}
