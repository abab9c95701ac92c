/*
 * Stand-in for the old support library's AppCompatActivity (not served), which the served
 * rxlifecycle-components 2.2.2 extends: it is AndroidX's AppCompatActivity, as Jetifier would make it.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
