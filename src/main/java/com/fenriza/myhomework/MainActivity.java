/*
 * Home screen that routes each tile to its feature activity and guards camera search behind two
 * integers kept in SharedPreferences. resultcode20 must equal 20 before the camera flow starts at
 * all. resultcode10 becomes 80 after onRequestPermissionsResult sees the camera permission denied
 * with the rationale suppressed. From then on a click offers the app settings page instead of a
 * new request. onResume re-reads both integers, so values written while another screen or the
 * permission dialog was in front count on the next click.
 */
package com.fenriza.myhomework;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenriza.myhomework.tran.WordTranslateActivity;
import com.fenriza.myhomework.until.ShowDialog;

public class MainActivity extends AppCompatActivity{

    /**
     * These keys name the integers inside the "MyResult10" and "MyResult20" preference files.
     * Readers and writers must use the same spelling.
     */
    private static final String Result_TEXT10 = "rusult_text10";
    private static final String Result_TEXT20 = "rusult_text20";
    /**
     * This is 80 once the camera permission has been denied with the rationale suppressed, and 0
     * when nothing is stored.
     */
    private int resultcode10;
    /**
     * Camera search opens only when this equals 20. It reads as 0 when the key was never stored,
     * so the gate starts closed.
     */
    private int resultcode20;

    private SharedPreferences myResultSharedPref10;
    private SharedPreferences myResultSharedPref20;

    private RelativeLayout re_img1;
    private RelativeLayout re_img2;
    private RelativeLayout re_img3;
    private RelativeLayout re_img4;
    private RelativeLayout re_img5;
    private RelativeLayout re_camera;
    private RelativeLayout re_img6;
    /**
     * This array has a single entry, so the loop in the camera click handler acts once per click.
     */
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };
    @Override
    public void onResume(){
        super.onResume();
        myResultSharedPref10 = getSharedPreferences("MyResult10", MODE_PRIVATE);
        getDateFromPrefshare10();//取回sharehperfernce中保存值

        myResultSharedPref20 = getSharedPreferences("MyResult20", MODE_PRIVATE);
        getDateFromPrefshare20();//取回sharehperfernce中保存值
    }

    /**
     * Sets up the status bar and the entry buttons
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1. 取消ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // 2.透明化StatusBar(api >= 19)
        SetStatusBarTransparent();
        // 3.重置状态栏显示标志
        StatusColor(true);
        setContentView(R.layout.activity_main);

//取回sharehperfernce中保存值
        myResultSharedPref10 = getSharedPreferences("MyResult10", MODE_PRIVATE);
        // Only the first value is loaded here. resultcode20 is first read in the onResume that
        // follows onCreate, before any tile can be tapped.
        getDateFromPrefshare10();

        re_img1=findViewById(R.id.re_img1);
        re_img2=findViewById(R.id.re_img2);
        re_img3=findViewById(R.id.re_img3);
        re_img4=findViewById(R.id.re_img4);
        re_img5=findViewById(R.id.re_img5);

        re_camera=findViewById(R.id.re_camera);
        re_img6=findViewById(R.id.re_img6);

        re_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(MainActivity.this, WordTranslateActivity.class);
                startActivity(intent);
            }
        });
        re_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this, TextSearchActivity.class);
                startActivity(intent);
            }
        });
        re_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this, ZuoWenActivity.class);
                // The query string is passed to ZuoWenActivity under the "zuowentext" extra
                // exactly as written here.
                intent.putExtra("zuowentext","https://vt.quark.cn/blm/zuowen-261/list?uc_param_str" +
                        "=dnntnwvepffrbijbprsvchgputdemennosstodcaaagidseilo&from=ucframe&extra_params=" +
                        "AAN3UlC%2BkC6uKpnBo9DX2Eztq5TdgXlJcm78dAI0cdYYZA%3D%3D&format=html" +
                        "&method=learning_zuowen_new.dlpage&dn=40220026376-619b198c&nt=2&nw=" +
                        "WIFI&ve=16.4.9.1300&pf=145&fr=android&bi=35030&jb=0&pr=UCMobile&sv=" +
                        "ucrelease&ch=yzappstore%40&gp=AATPcLBASlQ5Lx41MX7NrOGXa6RNJgab9A5S3p1t3t%2FB3w" +
                        "%3D%3D&ut=AAQwnIpSaxWLoCjLtrQHPBUJVnOx%2Fokq0BYzJkLLC5R1%2Bg%3D%3D&de=" +
                        "AATzfvBR%2BxdMglVhs4VIVaV%2B9q3XON7LB9WX0tXbheFvvQ%3D%3D&me=&nn=AARKpJ39fIrElcvw" +
                        "%2BynhNnDPhJVJxfq2M0IXqfTQKFmacg%3D%3D&os=&st=st96462057ap9xsga0y9ly6kfyex2onq&od=" +
                        "AARG%2FYpSsPkoltkK9ui4izud1F1aE5WtV%2FnfQlPKfG5HnA%3D%3D&ca=&aa=&gi=" +
                        "bTkwBGirTQZCdM1RaQaHF8bIC5JGWXRF%2BumI7JoATxW8quI%3D&ds=" +
                        "bTkwBNGJqjvOuFD5r1hLJpP5x0oOuIz3lxKTHa6sufKrJw%3D%3D&ei=&lo=" +
                        "AAQ%2FJDdbUVTj%2FurM6xuCLCy3Dd%2BtxIj7Z17EB%2FkMbQDxD%2Brqs6ukSerDPbQ" +
                        "HnhgCdT8b5pTxMeB6pYPmIlRoM6xwtOxvLhYDsnAVHB%2FzDzr4bgz3Y6wcVzoYFjUdak4mG8TDZEypcsFskxVY" +
                        "Rssqv%2FbTsvkflreYCL%2FJfdZAu4Fi0A%3D%3D&schema=" +
                        "v2&q=%E9%AB%98%E8%80%83%E6%BB%A1%E5%88%86%E4%BD%9C%E6%96%87&tab=zuowen&entry=kksearch_zuowen_new" +
                        "&grade=%E9%AB%98%E8%80%83&words=%E6%89%80%E6%9C%89%E5%AD%97%E6%95%B0" +
                        "&form=%E6%89%80%E6%9C%89%E6%96%87%E4%BD%93" +
                        "&hid=b027cce925024428b7a5d2f9a985b0f5&pagename=page_yuwenzuowen_search_list" +
                        "&theme_list=%7B%22tag%22%3A%5B%7B%22count%22%3A%22148" +
                        "%22%2C%22value%22%3A%22%5Cu6c5f%5Cu82cf%22%7D%2C%7B%22count%22%3A%22132" +
                        "%22%2C%22value%22%3A%22%5Cu6d59%5Cu6c5f%22%7D%2C%7B%22count%22%3A%22123" +
                        "%22%2C%22value%22%3A%22%5Cu4e0a%5Cu6d77%22%7D%2C%7B%22count%22%3A%22123" +
                        "%22%2C%22value%22%3A%22%5Cu4eba%5Cu751f%22%7D%2C%7B%22count%22%3A%22111" +
                        "%22%2C%22value%22%3A%22%5Cu5317%5Cu4eac%22%7D%2C%7B%22count%22%3A%22103" +
                        "%22%2C%22value%22%3A%22%5Cu751f%5Cu6d3b%22%7D%2C%7B%22count%22%3A%2292" +
                        "%22%2C%22value%22%3A%22%5Cu5e7f%5Cu4e1c%22%7D%2C%7B%22count%22%3A%2290" +
                        "%22%2C%22value%22%3A%22%5Cu5c71%5Cu4e1c%22%7D%2C%7B%22count%22%3A%2289" +
                        "%22%2C%22value%22%3A%22%5Cu65f6%5Cu4ee3%22%7D%2C%7B%22count%22%3A%2287" +
                        "%22%2C%22value%22%3A%22%5Cu8003%5Cu751f%22%7D%2C%7B%22count%22%3A%2282" +
                        "%22%2C%22value%22%3A%22%5Cu9752%5Cu6625%22%7D%2C%7B%22count%22%3A%2278" +
                        "%22%2C%22value%22%3A%22%5Cu6e56%5Cu5317%22%7D%2C%7B%22count%22%3A%2277" +
                        "%22%2C%22value%22%3A%22%5Cu798f%5Cu5efa%22%7D%2C%7B%22count%22%3A%2276" +
                        "%22%2C%22value%22%3A%22%5Cu667a%5Cu6167%22%7D%2C%7B%22count%22%3A%2276" +
                        "%22%2C%22value%22%3A%22%5Cu7238%5Cu7238%22%7D%2C%7B%22count%22%3A%2274" +
                        "%22%2C%22value%22%3A%22%5Cu91cd%5Cu5e86%22%7D%2C%7B%22count%22%3A%2273" +
                        "%22%2C%22value%22%3A%22%5Cu6587%5Cu5316%22%7D%2C%7B%22count%22%3A%2273" +
                        "%22%2C%22value%22%3A%22%5Cu6e56%5Cu5357%22%7D%2C%7B%22count%22%3A%2269" +
                        "%22%2C%22value%22%3A%22%5Cu4e66%22%7D%2C%7B%22count%22%3A%2269" +
                        "%22%2C%22value%22%3A%22%5Cu52b3%5Cu52a8%22%7D%5D%7D" +
                        "&uc_biz_str=OPT%3ATOOLBAR_STYLE%400%7COPT%3ABACK_BTN_STYLE%400" +
                        "%7COPT%3AS_BAR_BG_COLOR%40FFFFFF" +
                        "&fp=zuowen_fwsc_more" +
                        "&bkt=no_qtc&bkt2=&flow_level=800&sm_host=http%3A%2F%2Feducation-server.zeus.vipserver%3A6271");
                startActivity(intent);
            }
        });
        //看参数里的值是否有更改，permission为80
        re_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are four possible outcomes. If the gate value is not 20, the verification
                // dialog opens. If the permission is granted, or the API is below 23, the camera
                // opens. If it is denied and resultcode10 is 80, the settings dialog opens. Any
                // other denial brings up the explanation dialog that leads to a request.
                if(resultcode20==20) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        for (String str : PERMISSIONS_CAMERA) {
                            if (ContextCompat.checkSelfPermission(MainActivity.this, str) != PackageManager.PERMISSION_GRANTED) {//获取权限
                                // 80 means the system will no longer show the request dialog.
                                // Asking again would fail without a prompt, so the only route left
                                // is the app settings page.
                                if(resultcode10==80) {
                                    new ShowDialog().show6(MainActivity.this, "相机权限设置", "获取相机权限失败，请在设置中开启。",new ShowDialog.OnBottomClickListener() {
                                        @Override
                                        public void positive() {
                                            startpolicySetting(MainActivity.this);
                                        }

                                        @Override
                                        public void negative() {

                                        }
                                    });
                                }else {
                                    new ShowDialog().show6(MainActivity.this, "相机权限使用说明", "为保证您能够正常的进行搜索答疑服务，需要获取您的相机使用权限。", new ShowDialog.OnBottomClickListener() {
                                        @Override
                                        public void positive() {

                                            // Request code 8 must match the check in
                                            // onRequestPermissionsResult, or the denial is never
                                            // recorded.
                                            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS_CAMERA, 8);
                                        }

                                        @Override
                                        public void negative() {

                                        }
                                    });
                                }

                            } else {
                                Intent intent = new Intent(MainActivity.this, CameraSearchActivity.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Below 6.0 the camera permission is granted at install time.
                        Intent intent = new Intent(MainActivity.this, CameraSearchActivity.class);
                        startActivity(intent);
                    }
                }else {

                    // The positive button leads to RealNameActivity, and the negative button just
                    // closes the dialog. resultcode20 stays unchanged until onResume reads it
                    // again.
                    new ShowDialog().show8(MainActivity.this, "温馨提示", "为积极响应国家双减政策相关规定，鼓励学生培养独立思考的能力。义务教育阶段学生需在家长的同意和监督情况下才能使用扫描搜索答疑查看答案解析。您还没有验证家长/老师身份，请前往验证即可使用此功能。", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {

                            Intent intent = new Intent(MainActivity.this, RealNameActivity.class);
                            startActivity(intent);

                        }

                        @Override
                        public void negative() {

                        }
                    });
                }
            }
        });
        re_img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this, ListenMusicActivity.class);
                startActivity(intent);
            }
        });
        re_img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this, MathActivity.class);
                startActivity(intent);
            }
        });
        re_img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this, SetActivity.class);
                startActivity(intent);
            }
        });
    }
    private void getDateFromPrefshare10(){
        // getInt returns the default 0 when the key is absent.
        resultcode10 = myResultSharedPref10.getInt(Result_TEXT10, 0);
        Log.i("resultcode10",""+resultcode10);
    }
    private void getDateFromPrefshare20(){
        resultcode20 = myResultSharedPref20.getInt(Result_TEXT20, 0);
        Log.i("resultcode20",""+resultcode20);
    }
    /**
     * permission result
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 8, the camera request, are examined. Any other code is
        // ignored.
        if(requestCode==8) {
            for (int i=0; i < permissions.length; i++) {
                Log.i("requestCode==", ""+requestCode+grantResults[i]);
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // A denial where the rationale should not be shown means the request dialog is
                    // suppressed from now on. For example, a user who denies with "don't ask
                    // again" gets 80 stored here, and the next camera click goes down the settings
                    // path. A plain first denial still returns true, so nothing is stored.
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        SharedPreferences.Editor editor = myResultSharedPref10.edit();
                        editor.putInt(Result_TEXT10, 80);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background. The resultcode10 field itself only changes at the next
                        // getDateFromPrefshare10 call in onResume.
                        editor.apply();//数据提交，必须加上，不然不会取回你修改的值
                    }
                }
            }
        }
    }

    /**
     * Opens the app details settings page
     * @param context
     */
    public static void startpolicySetting(Context context) {
        // The first attempt opens the app details screen with the package and uid passed only as
        // extras under literal keys. If no activity can handle it, startActivity throws and the
        // fallback runs.
        try {
            Intent intent=new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid",context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent=  new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The fallback names the app through a package: data URI, which is the form this
                // settings action takes. A second failure is only printed.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception el) {
                el.printStackTrace();
            }
        }
    }

    /*************************************
     * 6.0以上重置状态栏显示标志
     *************************************/
    private void StatusColor(boolean mode) {
        // 支持Android 6.0以上版本
        if (android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.M) {
            // Both branches set flag value 0, which replaces every system UI flag, so mode makes
            // no difference. The check is strictly above M, so API 23 keeps the flags. On newer
            // versions the layout flags set by SetStatusBarTransparent are cleared, while the
            // translucent-status window flag remains.
            if (mode)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

        }
    }

    /**
     * Set full screen
     */
    protected void SetStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This runs before setContentView. From Lollipop on, content is laid out under the
            // status bar as well as made translucent, while KitKat only gets the window flag.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
