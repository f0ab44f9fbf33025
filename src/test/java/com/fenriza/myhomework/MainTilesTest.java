/*
 * Checks that each of the six home tiles, clicked in turn, starts its own screen.
 */
package com.fenriza.myhomework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fenriza.myhomework.tran.WordTranslateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTilesTest {

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tiles = {R.id.re_img1, R.id.re_img2, R.id.re_img3, R.id.re_img4, R.id.re_img5, R.id.re_img6};
        Class<?>[] screens = {WordTranslateActivity.class, TextSearchActivity.class, ZuoWenActivity.class,
                ListenMusicActivity.class, MathActivity.class, SetActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the oldest started intent off the queue, so each pass
            // reads the intent from its own click, and tiles and screens must stay in the same
            // order.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
