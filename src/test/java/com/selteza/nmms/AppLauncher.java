/*
 * Runs the app once under Robolectric from a command line. main() hands the nested LaunchApp class
 * to JUnitCore and turns the result into an exit code. launch() applies Phone's normal settings,
 * starts SplashActivity with a launcher intent, and prints its screen. It then polls the main
 * looper until the splash starts another activity, reports the version-check answer, and builds
 * and prints that next activity. printScreen walks the view tree through print, which uses
 * onlyTexts, texts and id to turn each visible control into one line.
 */
package com.selteza.nmms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selteza.nmms.modules.splash.SplashActivity;
import com.selteza.nmms.modules.splash.pojo.UpdateResponse;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a phone would, with Robolectric playing the phone: the launcher activity
 * (modules.splash.SplashActivity), then the screen it moves to. Each screen is printed as the
 * texts and controls of its views, in order.
 * Run: mvn -B test-compile exec:exec@run-app
 * main() hands one JUnit class to JUnitCore, because Robolectric's sandbox is only set up by its
 * JUnit runner. The server is a separate program (stubs/server); when it is not running, the
 * app's version check fails and the app goes on, as it does on a phone without a connection.
 */
public class AppLauncher {

    public static void main(String[] args) {
        // JUnitCore.run blocks until the class finishes and collects failures instead of throwing
        // them, so each trace is printed here.
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exits with 0 only when every test passed, so a script can check the code. System.exit
        // also ends the JVM while other threads are still running.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class LaunchApp {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The phone's settings as a normal phone has them
            Phone.normalSettings();

            // The launcher intent, as the home screen sends it
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, SplashActivity.class.getName());
            // setup() takes the activity through create, start, resume and visible. The idle then
            // runs whatever those steps posted, so the first print sees the settled layout.
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
            shadowOf(Looper.getMainLooper()).idle();
            printScreen(splash.get());

            // The splash waits for the server's version answer, then moves on.
            Intent next = null;
            // Each pass idles the main looper so callbacks posted from other threads run, such as
            // the version answer. It then asks the shadow application for an intent recorded by
            // startActivity. The 50 ms sleep gives background threads time, and the deadline is 30
            // s.
            long end = System.currentTimeMillis() + 30_000;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            // Reads the view model's result directly. Status 0 means the version is current, 1
            // means a newer version named in message, and any other status is a failure whose
            // message is shown. Anything that is not an UpdateResponse, including null, prints
            // nothing.
            Object answer = splash.get().viewModel.updateResult.getValue();
            if (answer instanceof UpdateResponse) {
                UpdateResponse update = (UpdateResponse) answer;
                System.out.println(update.status == 0 ? "  (the server says this app version is current)"
                        : update.status == 1 ? "  (the server says version " + update.message + " is out)"
                        : "  (the version check failed: " + update.message + "; the app goes on without it)");
            }
            // With no started activity within 30 s, prints a note and any dialog that may be
            // holding the splash. It returns without failing, so the exit code stays 0.
            if (next == null) {
                System.out.println("The splash screen did not move on.");
                printDialog();
                return;
            }
            Class<? extends Activity> nextClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The next activity is built with the intent the splash sent, so it receives the same
            // extras.
            ActivityController<? extends Activity> nextScreen = Robolectric.buildActivity(nextClass, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println();
            System.out.println("moves to:");
            printScreen(nextScreen.get());
        }

        private static void printScreen(Activity activity) {
            System.out.println("== " + activity.getClass().getSimpleName()
                    + (activity.isFinishing() ? " (finishing)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
            printDialog();
        }

        private static void printDialog() {
            // Only the most recently created dialog is checked, and only if it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog on top:");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }

        /**
         * One line a visible control or text: its kind, id name, text and state. A tappable row
         * that holds only texts is one line with its texts.
         */
        private static void print(View view, String indent) {
            // A hidden view returns before its children, so a hidden container hides its whole
            // subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view.getParent() instanceof Toolbar && view instanceof TextView) {
                return; // the toolbar's line shows its title
            }
            String line = null;
            boolean children = view instanceof ViewGroup;
            // Branch order matters: EditText and check boxes are TextViews, and ImageButton
            // extends ImageView, so the more specific cases come first.
            if (view instanceof Toolbar) {
                CharSequence title = ((Toolbar) view).getTitle();
                line = "Toolbar" + id(view) + (title == null ? "" : " \"" + title + "\"");
            } else if (view instanceof TextView) {
                TextView text = (TextView) view;
                // EditText prints as Field, any other clickable TextView as Button, and the rest
                // as Text. A checked CheckBox prints as Button "label" [checked].
                String kind = view instanceof EditText ? "Field" : view.isClickable() ? "Button" : "Text";
                CharSequence shown = text.getText();
                if (view instanceof EditText && text.getHint() != null && shown.length() == 0) {
                    shown = "(hint: " + text.getHint() + ")";
                }
                line = kind + id(view) + " \"" + shown + "\""
                        + (view instanceof Checkable && ((Checkable) view).isChecked() ? " [checked]" : "")
                        + (view.isEnabled() ? "" : " [disabled]");
            } else if (view instanceof ImageButton) {
                CharSequence description = view.getContentDescription();
                line = "Button" + id(view) + (description == null ? "" : " (" + description + ")");
            } else if (view instanceof ImageView) {
                line = "Image" + id(view) + (view.isClickable() ? " [clickable]" : "");
            } else if (view instanceof ViewGroup && view.isClickable() && onlyTexts((ViewGroup) view)) {
                line = "Row" + id(view) + " \"" + String.join(" | ", texts(view, new ArrayList<>())) + "\" [clickable]";
                children = false;
            } else if (!(view instanceof ViewGroup) && view.getClass() != View.class) {
                line = view.getClass().getSimpleName() + id(view) + (view.isClickable() ? " [clickable]" : "");
            } else if (view instanceof ViewGroup && view.isClickable()) {
                line = view.getClass().getSimpleName() + id(view) + " [clickable]";
            }
            if (line != null) {
                System.out.println(indent + line);
            }
            if (children) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent);
                }
            }
        }

        /**
         * Returns false at the first clickable child, EditText, or nested group that fails the
         * same test. An empty group passes, and non-clickable images pass and add no text.
         */
        private static boolean onlyTexts(ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.isClickable() || child instanceof EditText
                        || (child instanceof ViewGroup && !onlyTexts((ViewGroup) child))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Collects the texts depth-first and skips hidden views. It appends to out and returns it,
         * so the caller can pass a new list inline.
         */
        private static List<String> texts(View view, List<String> out) {
            if (view.getVisibility() == View.VISIBLE) {
                if (view instanceof TextView) {
                    out.add(((TextView) view).getText().toString()
                            + (view instanceof Checkable && ((Checkable) view).isChecked() ? " [checked]" : ""));
                } else if (view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                        texts(((ViewGroup) view).getChildAt(i), out);
                    }
                }
            }
            return out;
        }

        private static String id(View view) {
            if (view.getId() == View.NO_ID) {
                return "";
            }
            try {
                // getResourceEntryName throws for an id with no resource entry, such as one from
                // View.generateViewId. Such views then print without an id.
                return " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }
    }
}
