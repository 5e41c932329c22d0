/*
 * Robolectric unit tests for library classes bundled with the app: action mode and action bar
 * hiding, a multi-kind click handler, locale syncing, the MaterialButton background helper,
 * accessibility delegates, saved-state parceling, carousel listeners and debug drawing, ripple
 * helpers, integer progressions and the ad signal and loader adapter. Fixtures are instance
 * fields, so JUnit rebuilds them and the log string for every test. Many callbacks append to that
 * one log, letting each test assert an exact order of events as a single concatenated string. The
 * class is itself the action-mode callback, recording prepare, click and destroy into the log.
 */
package com.draletro.appfolderswidgetfree;

import static android.R.attr.*;
import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static ripple.RippleUtils.*;

import android.animation.ValueAnimator;
import android.app.*;
import android.content.*;
import android.content.res.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.view.*;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;
import androidx.appcompat.widget.*;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;
import com.draletro.appfolderswidgetfree.activities.MainActivity;
import com.google.android.material.button.*;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.*;
import actionmode.*;
import ads.ScarAdapter;
import admeta.AdRequestInfo;
import app.ads.scar.ScarSignalProvider;
import app.button.*;
import app.carousel.*;
import app.selection.*;
import app.util.range.*;
import appcompat.*;
import group.SignalGroup;
import menu.*;
import result.SignalResult;
import ripple.*;
import scarads.*;
import shape.*;
import widget.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest implements ActionModeCallback {
    /**
     * A plain Activity supplies the context for every fixture below.
     */
    final Activity app = Robolectric.setupActivity(Activity.class);
    String log = "";
    /**
     * The action bar is wired to freshly built overlay, container, context and content views; the
     * instance initializer then links the mode back to it.
     */
    final WindowActionBar bar = new WindowActionBar(app, new ActionBarOverlayLayout(app), new ActionBarContainer(app),
            new ActionBarContextView(app), new View(app));
    /**
     * Callbacks reach this test through CallbackWrapper, so the prepare, click and destroy methods
     * below write into log.
     */
    final ActionModeImpl mode = new ActionModeImpl(bar, app, new CallbackWrapper(this));
    final Dialog dialog = new Dialog(app);
    final DialogController buttons = new DialogController(dialog);
    final MaterialButton button = new MaterialButton(app);
    final MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeModel(4));
    final Rect r = new Rect();
    final SignalResult result = new SignalResult();
    /**
     * The group's callback appends "left" to log, which the ad tests check.
     */
    final SignalGroup group = new SignalGroup(() -> log += "left");
    /**
     * Each error message the adapter reports is appended to log.
     */
    final ScarAdapter ads = new ScarAdapter(error -> log += error);
    {
        bar.actionMode = mode;
        buttons.positiveButton = new View(app);
        // The positive button gets a message on the dialog's handler whose what is -1 and whose
        // listener appends the button value, so delivering it leaves "-1" in log.
        buttons.positiveMessage = buttons.handler.obtainMessage(-1, (DialogInterface.OnClickListener) (d, b) -> log += b);
    }

    /**
     * Logs "p" and whether menu updates were suspended at that moment; the concatenated string is
     * never null, so this always returns true.
     */
    public boolean onPrepareActionMode(ActionModeBase m, ActionMenuModel menu) {
        menu.onItemsChanged();
        return (log += "p" + menu.updatesSuspended) != null;
    }

    /**
     * Logs "c" and the item id; always returns true, marking the click handled.
     */
    public boolean onActionItemClicked(ActionModeBase m, MenuItem item) {
        return (log += "c" + item.getItemId()) != null;
    }

    public void onDestroyActionMode(ActionModeBase m) {
        log += "d";
    }

    /**
     * Depth-first search returning the view itself if it matches, otherwise the first matching
     * descendant, or null; the loop condition stops as soon as one is found.
     */
    static <T> T find(View view, Class<T> type) {
        T found = type.isInstance(view) ? type.cast(view) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    /**
     * Draws into a 240x70 bitmap, the ribbon's measured size, and reads one ARGB pixel, where 0
     * means transparent.
     */
    static int pixel(RibbonView ribbon, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(240, 70, Bitmap.Config.ARGB_8888);
        ribbon.onDraw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /**
     * Fails the test when the asset is missing; the assertSame checks require repeated loads to
     * return the cached instance.
     */
    Typeface font(String name) {
        Typeface font = TypefaceCache.loadTypeface(app, name);
        assertNotNull(font);
        return font;
    }

    /**
     * Clicks through a ClickHandler of the given kind, then idles the main looper so posted
     * messages such as the dialog button's are delivered.
     */
    void click(int kind, Object target, View view) {
        new ClickHandler(kind, target).onClick(view);
        idleMainLooper();
    }

    String insets() {
        ((LayerDrawable) button.getBackground()).getDrawable(0).getPadding(r);
        // Top padding of the inset layer, then the button's top and bottom padding.
        return r.top + " " + button.getPaddingTop() + " " + button.getPaddingBottom();
    }

    /**
     * Fill and stroke color pairs of each drawable, space separated.
     */
    static String colors(MaterialShapeDrawable... shapes) {
        String colors = "";
        for (MaterialShapeDrawable shape : shapes) {
            colors += shape.fillPaint.getColor() + "/" + shape.strokePaint.getColor() + " ";
        }
        return colors;
    }

    static int rippleColor(Drawable ripple) {
        // Reads the mColor field of the ripple's constant state by reflection and returns its
        // default color.
        return ((ColorStateList) ReflectionHelpers.getField(ripple.getConstantState(), "mColor")).getDefaultColor();
    }

    /**
     * Collects an IntProgression through an anonymous subclass and forEach, printed as "[a, b,
     * ...]".
     */
    static String values(int first, int last, int step) {
        List<Integer> list = new ArrayList<>();
        new IntProgression(first, last, step) {}.forEach(list::add);
        return list.toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTextViewsUseAssetFontsAndRibbonIsDrawn() {
        // The home screen's decor view is searched by type, so the checks don't rely on view ids.
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        assertSame(font("antonio_bold.ttf"), find(home, BoldFontTextView.class).getTypeface());
        assertSame(font("caviar_dreams_bold.ttf"), find(home, CaviarFontTextView.class).getTypeface());
        RibbonView ribbon = find(home, RibbonView.class);
        assertSame(font("antonio_regular.ttf"), ribbon.getTypeface());
        // Measured with exact 200x50 specs, the ribbon still reports 240x70; at default gravity
        // its top right corner is transparent and its top left is red (-65536 is Color.RED).
        ribbon.measure(makeMeasureSpec(200, EXACTLY), makeMeasureSpec(50, EXACTLY));
        assertEquals("240 70 0 -65536", ribbon.getMeasuredWidth() + " " + ribbon.getMeasuredHeight() + " "
                + pixel(ribbon, 235, 2) + " " + pixel(ribbon, 2, 2));
        // With right gravity the band moves: the top right corner turns red, and at x=8 the pixel
        // is transparent at y=20 but red at y=60.
        ribbon.setGravity(Side.RIGHT);
        assertEquals(Color.RED, pixel(ribbon, 235, 2));
        assertEquals("0 -65536", pixel(ribbon, 8, 20) + " " + pixel(ribbon, 8, 60));
        // A missing asset yields null and is not stored in the cache.
        assertNull(TypefaceCache.loadTypeface(app, "none.ttf"));
        assertFalse(TypefaceCache.typefaceCache.containsKey("none.ttf"));
    }

    @Test
    public void actionModeShowsItsBarAndFinishesAtOnce() {
        View custom = new View(app);
        mode.setTitle(android.R.string.ok);
        mode.setSubtitle("Sub");
        mode.setCustomView(custom);
        assertEquals("OK Sub", mode.getTitle() + " " + mode.getSubtitle());
        assertSame(custom, mode.getCustomView());
        // The log "ptruec7d" reads: invalidate prepared the menu while updates were suspended
        // ("ptrue"), item 7 was clicked ("c7"), and finish destroyed the mode at once ("d"); the
        // menu counted one update and the context view ended GONE (8).
        mode.invalidate();
        assertTrue(mode.onMenuItemSelected(mode.menu, new RoboMenuItem(7)));
        bar.hideOnContentScroll = true;
        mode.finish();
        assertEquals("ptruec7d 1 8", log + " " + mode.menu.updates + " " + bar.contextView.getVisibility());
        assertNull(bar.contextView.customView);
        // After finish the overlay layout is expected to carry the bar's hideOnContentScroll
        // setting.
        assertTrue(bar.overlayLayout.hideOnContentScroll);
    }

    @Test
    public void deferredFinishIsDestroyedOnceWhenHideEnds() {
        // With destruction deferred, finish only starts hiding: a second finish, a menu mode
        // change and a click all leave log empty, and the click is reported unhandled.
        bar.deferActionModeDestroy = true;
        bar.contentView.setTranslationY(9);
        mode.finish();
        mode.finish();
        mode.onMenuModeChange(mode.menu);
        assertFalse(mode.onMenuItemSelected(mode.menu, new RoboMenuItem(7)));
        assertEquals("", log);
        // Ending the hide animation twice destroys the mode only once ("d"), resets the content
        // translation to 0 and hides the container (8).
        ActionBarHideRunnable hideEnd = new ActionBarHideRunnable(bar, 0);
        hideEnd.onAnimationEnd();
        hideEnd.onAnimationEnd();
        assertEquals("d 0.0 8", log + " " + bar.contentView.getTranslationY() + " " + bar.containerView.getVisibility());
        bar.containerView.layout(0, 0, 9, 9);
        bar.currentAnimation = new ValueAnimator();
        // The runnable's kind 1 clears the current animation and requests a new layout of the
        // container.
        new ActionBarHideRunnable(bar, 1).onAnimationEnd();
        assertNull(bar.currentAnimation);
        assertTrue(bar.containerView.isLayoutRequested());
    }

    @Test
    public void clickHandlerKinds() {
        dialog.show();
        // Kind 0 delivers the positive button's message and dismisses the dialog.
        click(0, buttons, buttons.positiveButton);
        assertFalse(dialog.isShowing());
        Toolbar toolbar = new Toolbar(app, null);
        toolbar.mExpandedMenuPresenter = new ExpandedItemPresenter();
        MenuItemEntry item = toolbar.mExpandedMenuPresenter.expandedItem = new MenuItemEntry();
        item.actionViewExpanded = true;
        // Kind 1 collapses the toolbar's expanded action view.
        click(1, toolbar, null);
        assertFalse(item.actionViewExpanded);
        Preference preference = new Preference(app);
        preference.clickListener = p -> (log += "pref") != null;
        // Kind 2 calls the preference click listener; log now holds "-1" from the dialog, then
        // "pref".
        click(2, preference, null);
        assertEquals("-1pref", log);
        MaterialDatePicker picker = new MaterialDatePicker();
        // Kind 3 switches the date picker's input mode to 2, and a second click switches it back
        // to 1.
        click(3, picker, null);
        assertEquals(2, picker.inputMode);
        click(3, picker, null);
        assertEquals(1, picker.inputMode);
    }

    @Test
    public void clickHandlerRules() {
        // Three clicks log only two "-1" entries, and the last click, with a null view, still
        // leaves the dialog dismissed.
        click(0, buttons, buttons.positiveButton);
        dialog.show();
        click(0, buttons, buttons.positiveButton);
        dialog.show();
        click(0, buttons, null);
        assertEquals("-1-1", log);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void configurationLocales() {
        Configuration base = new Configuration(), source = new Configuration(), target = new Configuration();
        source.setLocales(LocaleList.forLanguageTags("fr-FR,de"));
        // Source's locale list, differing from base, is copied into target, then applied to base
        // and made the default, so the default becomes fr-FR,de.
        ConfigurationLocales.syncLocales(base, source, target);
        ConfigurationLocales.setLocales(base, ConfigurationLocales.getLocaleList(target));
        LocaleList before = LocaleList.getDefault();
        ConfigurationLocales.setDefaultLocales(ConfigurationLocales.getLocaleList(base));
        assertEquals(source.getLocales(), LocaleList.getDefault());
        // The original default is restored so later tests keep it.
        LocaleList.setDefault(before);
        target.setLocales(before);
        // When base and source are the same, target keeps its own locales.
        ConfigurationLocales.syncLocales(source, source, target);
        assertEquals(before, target.getLocales());
    }

    @Test
    public void helperBuildsUpdatesAndReshapesTheBackground() {
        helper.backgroundTint = ColorStateList.valueOf(1);
        helper.strokeTint = ColorStateList.valueOf(2);
        helper.strokeWidth = 3;
        helper.cornerRadius = 9;
        helper.insetTop = 6;
        helper.alpha = 200;
        // After rebuilding, the main layer has background tint 1 and stroke tint 2 with width 3
        // and alpha 200, the surface layer has neither color (0/0), and the mask fills with -1 and
        // no stroke.
        helper.rebuildBackground();
        MaterialShapeDrawable main = helper.getLayer(false), surface = helper.getLayer(true);
        MaterialShapeDrawable mask = (MaterialShapeDrawable) helper.getForegroundLayer();
        assertEquals("1/2 0/0 -1/0 3.0 200", colors(main, surface, mask) + main.drawableState.strokeWidth + " " + main.getAlpha());
        assertEquals(3f, surface.drawableState.strokeWidth, 0);
        helper.strokeTint = ColorStateList.valueOf(5);
        helper.strokeWidth = 2;
        helper.useSurfaceColor = true;
        // updateColors gives the main layer the new stroke tint 5; with useSurfaceColor the
        // surface layer's stroke becomes -1, and both layers take width 2.
        helper.updateColors();
        assertEquals("1/5 0/-1 2.0/2.0", colors(main, surface) + main.drawableState.strokeWidth + "/" + surface.drawableState.strokeWidth);
        ShapeModel round = new ShapeModel(20);
        // The new shape model reaches the surface and mask layers as the same object.
        helper.setShapeAppearance(round);
        assertSame(round, surface.drawableState.shapeModel);
        assertSame(round, mask.drawableState.shapeModel);
        button.setPadding(0, 20, 0, 0);
        // With top padding 20 and insetTop 6, updateInsets(10, 0) sets the layer's top inset to 10
        // and the top padding to 20 - 6 + 10 = 24.
        helper.updateInsets(10, 0);
        assertEquals("10 24 0", insets());
    }

    @Test
    public void helperBeforeRebuildAndSkippingPadding() {
        // updateColors before any rebuild is expected to run without failing.
        helper.updateColors();
        helper.rebuildBackground();
        helper.isSkipPadding = true;
        button.setPadding(0, 20, 0, 5);
        // With isSkipPadding the layer gets no top inset, while padding still grows from insets of
        // 0: 20 + 6 = 26 on top and 5 + 2 = 7 below.
        helper.updateInsets(6, 2);
        assertEquals("0 26 7", insets());
    }

    @Test
    public void accessibilityDelegateModes() {
        MaterialButtonToggleGroup toggles = new MaterialButtonToggleGroup(app);
        toggles.addView(new MaterialButton(app));
        toggles.addView(new TextView(app));
        toggles.addView(button);
        // Mode 0 reports the button's column among the group's MaterialButtons only: the TextView
        // is not counted, so the third child is column 1.
        button.setAccessibilityDelegate(new ItemAccessibilityDelegate(toggles, 0).bridge);
        assertEquals(1, button.createAccessibilityNodeInfo().getCollectionItemInfo().getColumnIndex());
        CheckableImageButton check = new CheckableImageButton(app);
        check.setChecked(true);
        // Mode 1 exposes the checked state both on events and on node info.
        check.setAccessibilityDelegate(new ItemAccessibilityDelegate(check, 1).bridge);
        AccessibilityEvent event = AccessibilityEvent.obtain();
        check.onInitializeAccessibilityEvent(event);
        assertTrue(event.isChecked() && check.createAccessibilityNodeInfo().isChecked());
        NavigationMenuItemView item = new NavigationMenuItemView(app);
        item.checkable = true;
        // Mode 2 marks the node checkable from the item's flag.
        item.setAccessibilityDelegate(new ItemAccessibilityDelegate(item, 2).bridge);
        assertTrue(item.createAccessibilityNodeInfo().isCheckable());
    }

    @Test
    public void savedStateThroughParcelAfterItsSuperState() {
        SavedState state = new SavedState(new SavedState(AbsSavedState.EMPTY_STATE));
        state.checked = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reading through the ClassLoaderCreator entry supplies a class loader for the nested
        // state; the outer flag survives and the inner state comes back unchecked.
        SavedState back = (SavedState) ((Parcelable.ClassLoaderCreator) SavedState.CREATOR)
                .createFromParcel(parcel, getClass().getClassLoader());
        assertTrue(back.checked);
        assertFalse(((SavedState) back.superState).checked);
    }

    @Test
    public void carouselRefreshesOnlyOnNewBoundsAndDebugDrawsNoKeylines() {
        CarouselLayoutManager manager = new CarouselLayoutManager(1);
        RecyclerView list = new RecyclerView(app, null);
        list.setLayoutManager(manager);
        app.setContentView(list);
        // Kind 0: a real layout with new bounds replaces the manager's keyline state once the
        // posted refresh runs.
        list.addOnLayoutChangeListener(new CarouselLayoutChangeListener(manager, 0));
        KeylineState before = manager.orientationHelper;
        list.layout(0, 0, 9, 9);
        idleMainLooper();
        assertNotSame(before, manager.orientationHelper);
        before = manager.orientationHelper;
        // Identical old and new bounds through kind 1 leave the state untouched.
        new CarouselLayoutChangeListener(manager, 1).onLayoutChange(list, 0, 0, 9, 9, 0, 0, 9, 9);
        idleMainLooper();
        assertSame(before, manager.orientationHelper);
        CarouselDebugDecoration debug = new CarouselDebugDecoration();
        // The debug paint's stroke width comes from the keyline width dimension.
        debug.onDrawOver(new Canvas(), list);
        assertEquals(app.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width),
                debug.debugPaint.getStrokeWidth(), 0);
    }

    @Test
    public void rippleFactoryUtilsAndWrappedState() {
        Drawable ripple = RippleDrawableFactory.create(app, 5);
        ((RippleDrawable) ripple).findDrawableByLayerId(android.R.id.mask).getPadding(r);
        // A mask built with 5 has a left padding of 5; the color is compared as a raw int.
        assertEquals("855638016 5", rippleColor(ripple) + " " + r.left);
        // Pressed counts as an active state alongside enabled.
        assertTrue(hasEnabledAndActiveState(new int[] {state_pressed, state_enabled}));
        MaterialShapeDrawable shape = new MaterialShapeDrawable(new ShapeModel(4));
        shape.setTintList(ColorStateList.valueOf(1));
        // A drawable made from a mutated wrapped state stays mutated and keeps the tint 1 fill
        // with no stroke; setting a null shape model on the copy leaves the original's corner size
        // at 4.
        WrappedDrawableState state = new WrappedDrawableState(shape);
        state.mutated = true;
        WrappedShapeDrawable copy = (WrappedShapeDrawable) state.newDrawable();
        copy.setShapeAppearanceModel(null);
        assertTrue(copy.state.mutated);
        assertEquals("1/0 ", colors(copy.state.drawable));
        assertEquals(4, shape.drawableState.shapeModel.cornerSize, 0);
    }

    @Test
    public void rippleRulesAndMissingHighlight() {
        // An input of 0 gives ripple color 0, sanitize maps null to a list whose default is 0,
        // hovered counts as active and checked does not.
        assertEquals(0, rippleColor(RippleDrawableFactory.create(RuntimeEnvironment.getApplication(), 0)));
        assertEquals(0, sanitize(null).getDefaultColor());
        assertTrue(hasEnabledAndActiveState(new int[] {state_enabled, state_hovered}));
        assertFalse(hasEnabledAndActiveState(new int[] {state_enabled, state_checked}));
    }

    @Test
    public void rangeIteratesItsBounds() {
        IntRange range = new IntRange(2, 5);
        // A range prints as first..last and iterates both ends inclusively, so 2 to 5 yields four
        // values.
        assertEquals("2..5 67 [2, 3, 4, 5]", range + " " + range.hashCode() + " " + values(2, 5, 1));
        assertEquals(new IntRange(2, 5), range);
    }

    @Test
    public void lastIsAlignedToStepAndEmptyRangesAgree() {
        // The last value is aligned to the step: 10 down by 3 stops at 1 because -2 would pass 0,
        // and -5 up by 3 stops at 4 because 7 would pass 5.
        assertEquals("[10, 7, 4, 1]", values(10, 0, -3));
        assertEquals("[-5, -2, 1, 4]", values(-5, 5, 3));
        // Ending at Integer.MAX_VALUE stops there instead of wrapping to negative values.
        assertEquals("[2147483646, 2147483647]", values(Integer.MAX_VALUE - 1, Integer.MAX_VALUE, 1));
        // Any range with first greater than last is empty and equal to every other empty range,
        // hashes to -1, and its iterator throws at once.
        IntRange empty = new IntRange(5, 2);
        assertEquals(new IntRange(9, 1), empty);
        assertEquals(-1, empty.hashCode());
        assertThrows(NoSuchElementException.class, empty.iterator()::next);
        // A zero step is rejected, as is Integer.MIN_VALUE, whose negation overflows an int.
        assertThrows(IllegalArgumentException.class, () -> values(0, 1, 0));
        assertThrows(IllegalArgumentException.class, () -> values(0, 1, Integer.MIN_VALUE));
    }

    @Test
    public void scarAdsLoadOnMainThreadWithStoredQueryInfo() {
        // Loads wait for the main looper, so nothing is loaded right after the calls; once idled,
        // the loaders stored under "p" and "q" both get the query info kept under "p".
        group.enter();
        ads._signalCollector.requestSignal(app, "p", true, group, result);
        ads.loadInterstitialAd(app, new AdRequestInfo("p", "p"), null);
        ads.loadRewardedAd(app, new AdRequestInfo("q", "p"), null);
        assertTrue(ads._loadedAds.isEmpty());
        idleMainLooper();
        Object info = ads.queryInfoStore.getQueryInfoMetadata("p");
        assertSame(info, ((InterstitialAdLoader) ads._loadedAds.get("p")).queryInfo);
        assertSame(info, ((RewardedAdLoader) ads._loadedAds.get("q")).queryInfo);
        group.enter();
        // A provider built with null still finishes the group, logging "left", without setting an
        // error.
        new ScarSignalProvider(null).requestSignal(app, "p", false, group, result);
        assertEquals("left", log);
        assertNull(result.errorMessage);
    }

    @Test
    public void scarErrorsWithoutQueryInfoOrPlacement() {
        // An unknown query-info key reports an error through the adapter callback and stores no
        // loader.
        ads.loadInterstitialAd(app, new AdRequestInfo("p", "none"), null);
        idleMainLooper();
        assertTrue(ads._loadedAds.isEmpty());
        new ScarSignalProvider(null).requestSignalWithoutPlacement(app, true, group, result);
        // log holds that error message followed directly by "left" from the group, and requesting
        // without a placement sets the result's error message.
        assertEquals("Missing queryInfoMetadata for ad pleft", log);
        assertEquals("GMA v1920 - SCAR signal retrieval required a placementId", result.errorMessage);
    }
}
