// Stand-in for androidx.appcompat's ActionBar, over the platform's action bar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }

    /** Shows the up arrow. */
    public void d0(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Shows home. */
    public void e0() {
        bar.setDisplayShowHomeEnabled(true);
    }

    /** Shows the title. */
    public void f0() {
        bar.setDisplayShowTitleEnabled(true);
    }
}
