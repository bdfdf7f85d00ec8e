/*
 * Shared helpers for the Robolectric tests. They reset the app's static singletons between tests,
 * advance the main looper's clock, and start activities. They also find or list visible texts by
 * walking the view tree depth first. A test calls resetSingletons first, then starts a screen,
 * drives it with click (which matches exact text), and reads it back with visibleTexts.
 */
package com.branero.wordentify_warofwords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branero.wordentify_warofwords.activities.MainMenu;
import com.branero.wordentify_warofwords.corefunctions.GameProgressTracker;
import com.branero.wordentify_warofwords.corefunctions.HashWordList;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.corefunctions.UniqueWords;
import com.branero.wordentify_warofwords.fileoperations.ReadFile;
import com.branero.wordentify_warofwords.utilities.GooglePlayServicesHelper;
import com.branero.wordentify_warofwords.utilities.RealTimeMultiplayerHelper;
import com.branero.wordentify_warofwords.utilities.Vibe;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: the app's singletons live in static fields that outlast one test's
 * application, so each test starts them anew.
 */
public class TestSupport {

    /**
     * Nulls each singleton field by reflection so that the next getInstance builds it against the
     * current test's application. The dictionary is reloaded only when it is empty.
     */
    public static void resetSingletons() throws Exception {
        clear(PuzzleLibrary.class, "instance");
        clear(GameProgressTracker.class, "instance");
        clear(UniqueWords.class, "instance");
        clear(GooglePlayServicesHelper.class, "instance");
        clear(RealTimeMultiplayerHelper.class, "instance");
        clear(Vibe.class, "instance");
        // gpsHelper is a public static field on MainMenu, so it is cleared directly rather than
        // through clear.
        MainMenu.gpsHelper = null;
        // the dictionary depends on no context: it stays loaded
        if (HashWordList.getInstance(RuntimeEnvironment.getApplication()).size() == 0) {
            ReadFile.loadWordList(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Throws NoSuchFieldException if the class has no field of that name. setAccessible lets it
     * write private fields, and the null target works only because the field is static.
     */
    static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    public static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int seconds) {
        // Moves the main looper's clock forward by the given seconds and runs delayed tasks as
        // they fall due, so timers run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The main menu, started and signed in to the Play Games stand-in. */
    public static MainMenu startMenu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // Idling after setup runs the work the menu posted while starting, so the test sees the
        // menu's settled state.
        idle();
        return menu;
    }

    /** Starts the activity that the given intent names, as Android would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the visible view that shows the given text. */
    public static void click(Activity activity, String text) {
        // Searches from the decor view so that the whole window is covered. Only the first match
        // in depth-first order is clicked.
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
    }

    public static View find(View view, String text) {
        // A hidden or gone view hides its whole subtree, so the walk stops here. Each child's own
        // visibility is still checked when its parent is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact and case-sensitive on the displayed text. Buttons match too, since
        // they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order and the first hit returns, so when two views
            // show the same text, the earlier one wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a person sees on the activity's screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped and duplicates are kept, and the list follows the order of the
        // depth-first walk.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
