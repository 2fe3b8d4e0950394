/*
 * Gathers unrelated static helpers and three small interface implementations in one class. Most of
 * the static code writes typed fields into an Android Parcel as id-tagged entries. Fixed-size
 * values carry their byte size inside the header int. Variable-size values go through startHeader,
 * which returns the payload start, and then finishHeader, which must get that position back after
 * the payload is written. Other helpers pad and double 16-byte blocks, run filter and reduce over
 * script arrays, build a PDF name tree in 64-key nodes, and format or compare values. The instance
 * methods turn a decoder's buffered data into a byte resource, log form load failures and return a
 * supplied config value.
 */
package app.parcel;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import ads.AdDebugState;
import ads.DebugFlags;
import app.util.PendingResult;
import kotlin.jvm.internal.Intrinsics;

import adsutil.AdDebugUpdater;
import adsutil.AdLog;
import adsutil.FutureFailureLog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.ResultKt;
import platform.PlatformSupport;
import result.Results;
import androidx.savedstate.SavedStateRegistryOwner;
import symbols.SymbolMarker;

import script.ArgumentValidator;
import script.ArrayObject;
import script.ErrorValue;
import script.FunctionValue;
import script.JsValue;
import script.NumberValue;
import script.SampleRateSource;
import script.ValueResolver;

import bufferutil.Buffers;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import config.ViewValueHook;
import config.ConfigHolder;
import config.ConfigRegistry;
import consent.FormError;
import consent.FormErrorListener;
import com.bumptech.glide.load.engine.Resource;
import gif.BufferHolder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfIndirectReference;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfString;
import com.itextpdf.text.pdf.PdfDictionary;

/**
 * Declares no instance fields, so every instance behaves the same. Only the three interface
 * methods need an instance; everything else is static and can be called without one.
 */
public class MixedHelpers implements ResourceTranscoder, FormErrorListener, ViewValueHook {

    /**
     * Built once in the static initializer, so every reader of this field gets the same marker
     * object.
     */
    public static final SymbolMarker conditionFalse;

    /**
     * Each of these arrays lists attribute resource ids. When such an array is passed to
     * obtainStyledAttributes, an entry's position is the index of its value in the returned
     * TypedArray, so inserting or reordering entries shifts every later index.
     */
    public static final int[] actionBarAttrs;

    public static final int[] layoutGravityAttrs;

    public static final int[] minWidthAttrs;

    public static final int[] actionModeAttrs;

    public static final int[] alertDialogAttrs;

    public static final int[] imageViewAttrs;

    public static final int[] seekBarAttrs;

    public static final int[] textAppearanceAttrs;

    public static final int[] autoSizeTextAttrs;

    public static final int[] appThemeAttrs;

    public static final int[] allowStackingAttrs;

    public static final int[] checkMarkAttrs;

    public static final int[] buttonAttrs;

    public static final int[] linearLayoutAttrs;

    public static final int[] popupWindowAttrs;

    public static final int[] menuGroupAttrs;

    public static final int[] menuItemAttrs;

    public static final int[] menuViewAttrs;

    public static final int[] spinnerPopupAttrs;

    public static final int[] alertDialogPaddingAttrs;

    public static final int[] searchViewAttrs;

    public static final int[] spinnerEntriesAttrs;

    public static final int[] textAppearanceCompatAttrs;

    public static final int[] toolbarAttrs;

    public static final int[] themeAttrs;

    public static final int[] viewBackgroundAttrs;

    public static final int[] viewStubAttrs;

    public static final MixedHelpers instance;

    public static final MixedHelpers fallbackInstance;

    static {
        SymbolMarker symbolMarker = new SymbolMarker("CONDITION_FALSE", 2);
        conditionFalse = symbolMarker;
        actionBarAttrs = new int[]{com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.background, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.backgroundSplit, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.backgroundStacked, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetEnd, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetEndWithActions, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetLeft, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetRight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetStart, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetStartWithNavigation, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.customNavigationLayout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.displayOptions, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.divider, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.elevation, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.height, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.hideOnContentScroll, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.homeAsUpIndicator, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.homeLayout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.icon, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.indeterminateProgressStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.itemPadding, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.logo, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.navigationMode, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.popupTheme, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.progressBarPadding, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.progressBarStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.subtitle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.subtitleTextStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.title, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleTextStyle};
        layoutGravityAttrs = new int[]{android.R.attr.layout_gravity};
        minWidthAttrs = new int[]{android.R.attr.minWidth};
        actionModeAttrs = new int[]{com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.background, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.backgroundSplit, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.closeItemLayout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.height, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.subtitleTextStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleTextStyle};
        alertDialogAttrs = new int[]{android.R.attr.layout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonIconDimen, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonPanelSideLayout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listItemLayout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listLayout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.multiChoiceItemLayout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.showTitle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.singleChoiceItemLayout};
        imageViewAttrs = new int[]{android.R.attr.src, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.srcCompat, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.tint, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.tintMode};
        seekBarAttrs = new int[]{android.R.attr.thumb, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.tickMark, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.tickMarkTint, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.tickMarkTintMode};
        // Holds framework android.R.attr ids only, unlike most arrays here, which mix framework
        // ids and the app's own R.attr ids.
        textAppearanceAttrs = new int[]{android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
        autoSizeTextAttrs = new int[]{android.R.attr.textAppearance, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.autoSizeMaxTextSize, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.autoSizeMinTextSize, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.autoSizePresetSizes, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.autoSizeStepGranularity, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.autoSizeTextType, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.drawableBottomCompat, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.drawableEndCompat, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.drawableLeftCompat, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.drawableRightCompat, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.drawableStartCompat, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.drawableTint, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.drawableTintMode, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.drawableTopCompat, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.emojiCompatEnabled, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.firstBaselineToTopHeight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.fontFamily, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.fontVariationSettings, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.lastBaselineToBottomHeight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.lineHeight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAllCaps, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textLocale};
        appThemeAttrs = new int[]{android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarDivider, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarItemBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarPopupTheme, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarSize, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarSplitStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarTabBarStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarTabStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarTabTextStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarTheme, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionBarWidgetTheme, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionDropDownStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionMenuTextAppearance, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionMenuTextColor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeCloseButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeCloseContentDescription, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeCloseDrawable, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeCopyDrawable, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeCutDrawable, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeFindDrawable, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModePasteDrawable, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModePopupWindowStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeSelectAllDrawable, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeShareDrawable, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeSplitBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeTheme, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionModeWebSearchDrawable, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionOverflowButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionOverflowMenuStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.activityChooserViewStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.alertDialogButtonGroupStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.alertDialogCenterButtons, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.alertDialogStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.alertDialogTheme, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.autoCompleteTextViewStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.borderlessButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonBarButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonBarNegativeButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonBarNeutralButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonBarPositiveButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonBarStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonStyleSmall, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.checkboxStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.checkedTextViewStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorAccent, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorBackgroundFloating, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorButtonNormal, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorControlActivated, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorControlHighlight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorControlNormal, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorError, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorPrimary, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorPrimaryDark, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.colorSwitchThumbNormal, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.controlBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.dialogCornerRadius, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.dialogPreferredPadding, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.dialogTheme, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.dividerHorizontal, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.dividerVertical, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.dropDownListViewStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.dropdownListPreferredItemHeight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.editTextBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.editTextColor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.editTextStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.homeAsUpIndicator, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.imageButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listChoiceBackgroundIndicator, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listChoiceIndicatorMultipleAnimated, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listChoiceIndicatorSingleAnimated, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listDividerAlertDialog, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listMenuViewStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listPopupWindowStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listPreferredItemHeight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listPreferredItemHeightLarge, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listPreferredItemHeightSmall, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listPreferredItemPaddingEnd, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listPreferredItemPaddingLeft, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listPreferredItemPaddingRight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.listPreferredItemPaddingStart, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.panelBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.panelMenuListTheme, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.panelMenuListWidth, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.popupMenuStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.popupWindowStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.radioButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.ratingBarStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.ratingBarStyleIndicator, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.ratingBarStyleSmall, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.searchViewStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.seekBarStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.selectableItemBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.selectableItemBackgroundBorderless, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.spinnerDropDownItemStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.spinnerStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.switchStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAppearanceLargePopupMenu, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAppearanceListItem, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAppearanceListItemSecondary, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAppearanceListItemSmall, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAppearancePopupMenuHeader, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAppearanceSearchResultSubtitle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAppearanceSearchResultTitle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAppearanceSmallPopupMenu, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textColorAlertDialogListItem, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textColorSearchUrl, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.toolbarNavigationButtonStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.toolbarStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.tooltipForegroundColor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.tooltipFrameBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.viewInflaterClass, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowActionBar, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowActionBarOverlay, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowActionModeOverlay, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowFixedHeightMajor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowFixedHeightMinor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowFixedWidthMajor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowFixedWidthMinor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowMinWidthMajor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowMinWidthMinor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.windowNoTitle};
        allowStackingAttrs = new int[]{com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.allowStacking};
        checkMarkAttrs = new int[]{android.R.attr.checkMark, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.checkMarkCompat, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.checkMarkTint, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.checkMarkTintMode};
        buttonAttrs = new int[]{android.R.attr.button, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonCompat, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonTint, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonTintMode};
        linearLayoutAttrs = new int[]{android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.divider, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.dividerPadding, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.measureWithLargestChild, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.showDividers};
        popupWindowAttrs = new int[]{android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
        menuGroupAttrs = new int[]{android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
        menuItemAttrs = new int[]{android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionLayout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionProviderClass, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.actionViewClass, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.alphabeticModifiers, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentDescription, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.iconTint, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.iconTintMode, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.numericModifiers, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.showAsAction, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.tooltipText};
        menuViewAttrs = new int[]{android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.preserveIconSpacing, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.subMenuArrow};
        spinnerPopupAttrs = new int[]{android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.overlapAnchor};
        alertDialogPaddingAttrs = new int[]{com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.paddingBottomNoButtons, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.paddingTopNoTitle};
        searchViewAttrs = new int[]{android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.closeIcon, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.commitIcon, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.defaultQueryHint, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.goIcon, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.iconifiedByDefault, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.layout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.queryBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.queryHint, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.searchHintIcon, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.searchIcon, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.submitBackground, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.suggestionRowLayout, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.voiceIcon};
        spinnerEntriesAttrs = new int[]{android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.popupTheme};
        // Holds both android.R.attr.fontFamily and the app's R.attr.fontFamily as two separate
        // entries, each with its own index.
        textAppearanceCompatAttrs = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.fontFamily, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.fontVariationSettings, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textAllCaps, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.textLocale};
        toolbarAttrs = new int[]{android.R.attr.gravity, android.R.attr.minHeight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.buttonGravity, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.collapseContentDescription, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.collapseIcon, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetEnd, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetEndWithActions, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetLeft, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetRight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetStart, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.contentInsetStartWithNavigation, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.logo, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.logoDescription, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.maxButtonHeight, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.menu, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.navigationContentDescription, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.navigationIcon, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.popupTheme, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.subtitle, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.subtitleTextAppearance, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.subtitleTextColor, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.title, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleMargin, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleMarginBottom, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleMarginEnd, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleMarginStart, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleMarginTop, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleMargins, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleTextAppearance, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.titleTextColor};
        themeAttrs = new int[]{android.R.attr.theme, android.R.attr.focusable, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.paddingEnd, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.paddingStart, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.theme};
        viewBackgroundAttrs = new int[]{android.R.attr.background, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.backgroundTint, com.pelveno.reader.viewer.convert.image.to.pdf.R.attr.backgroundTintMode};
        viewStubAttrs = new int[]{android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
        // Two distinct objects are created. Since the class has no instance state, either one
        // serves the interface methods identically.
        instance = new MixedHelpers();
        fallbackInstance = new MixedHelpers();
    }

    /**
     * Returns a new 16-byte block holding the input bytes, then one 0x80 byte (Byte.MIN_VALUE),
     * then zeros from Arrays.copyOf. Inputs of 16 bytes or more are rejected because the marker
     * byte needs a free slot. For a 5-byte input, bytes 0 to 4 are copied, byte 5 is 0x80 and
     * bytes 6 to 15 stay zero. An empty input gives 0x80 followed by fifteen zeros.
     */
    public static byte[] padBlock(byte[] block) {
        int blockSize = 16;
        if (block.length >= blockSize) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] padded = Arrays.copyOf(block, blockSize);
        padded[block.length] = Byte.MIN_VALUE;
        return padded;
    }

    /**
     * Walks the existing indices in iteration order and skips holes. The predicate gets (element,
     * index, array). Iteration stops at the first result whose boolean equals stopOn, so later
     * indices are never visited.
     */
    public static ArrayObject filterArray(ArrayObject array, ValueResolver resolver, FunctionValue predicate, Boolean stopOn, Boolean keepOnly) {
        ArrayObject result = new ArrayObject();

        // With an empty array, or one whose first present element already returns a result
        // matching stopOn, the returned ArrayObject stays empty.
        Iterator iterator = array.indices();
        while (iterator.hasNext()) {
            int i = (Integer) iterator.next();
            if (array.has(i)) {
                JsValue ret = predicate.call(resolver, Arrays.asList(array.get(i),
                          new NumberValue(i), array));
                // By the equals contract, a null stopOn never matches, so the walk then runs to the
                // end.
                if (ret.toBoolean().equals(stopOn)) {
                    break;
                }
                // A null keepOnly keeps every visited result. Otherwise only results whose boolean
                // equals keepOnly are kept. The stored value is the predicate's result, not the
                // element, and it is stored at its original index.
                if (keepOnly == null || ret.toBoolean().equals(keepOnly)) {
                    result.set(i, ret);
                }
            }
        }
        return result;
    }

    /**
     * Backfills the size slot that startHeader left four bytes before start, using the count of
     * bytes written since start, then returns the cursor to the end so later writes append.
     * Example: the id sits at 100, the size slot at 104 and start is 108; a 12-byte payload ends
     * at 120, so 12 is written at 104 and the position goes back to 120. Without that last step,
     * the next field would overwrite the payload from 108 on.
     */
    public static void finishHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    // Shifts the block left by one bit and folds the carried-out bit back in with 0x87.
    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < result.length; i++) {
            // Adding the byte to itself doubles it, and masking with 0xfe keeps the low eight bits
            // with bit 0 clear, even for sign-extended values: 0x81 is -127, and -254 masks to
            // 0x02.
            result[i] = (byte) ((block[i] + block[i]) & 0xfe);
            if (i < result.length - 1) {
                // The top bit of the next byte becomes this byte's bit 0. With a next byte of
                // 0xC0, -64 >> 7 is -1 and & 1 gives 1, so 0x02 becomes 0x03. The last byte has no
                // next byte and gets the step below instead.
                result[i] |= (block[i + 1] >> 7) & 1;
            }
        }
        // block[0] >> 7 is -1 when block[0]'s top bit is set and 0 otherwise, so the mask yields
        // either 0x87 or 0. XOR then applies it to the already shifted last byte.
        result[result.length - 1] ^= (block[0] >> 7) & 0x87;
        return result;
    }

    /**
     * Folds the array from the front when ascending and from the back otherwise. It calls the
     * callback with (accumulator, element, index, array) and skips indices with no element. It
     * takes one or two arguments, the callback and an optional initial value, and evaluates both
     * through resolver. An ErrorValue from the initial value or from any callback result raises an
     * exception instead of being returned.
     */
    public static JsValue reduceArray(ArrayObject array, ValueResolver resolver, List args, boolean ascending) {
        JsValue accumulator;
        ArgumentValidator.checkMin("reduce", 1, args);
        ArgumentValidator.checkMax("reduce", 2, args);
        JsValue callback = resolver.evaluate((JsValue) args.get(0));
        if (!(callback instanceof FunctionValue)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        if (args.size() == 2) {
            accumulator = resolver.evaluate((JsValue) args.get(1));
            if (accumulator instanceof ErrorValue) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            // An empty array needs an initial value. When one is given, the loop below runs zero
            // times and that value is returned unchanged.
            if (array.length() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            // null marks that no initial value was given. The step below then replaces it with the
            // element at the starting end.
            accumulator = null;
        }
        FunctionValue callbackFunction = (FunctionValue) callback;
        int length = array.length();
        // For length 4, ascending walks 0 to 3 and descending walks 3 to 0. Without an initial
        // value the first of these seeds the accumulator, so a one-element array returns its
        // element without calling the callback.
        int firstIndex = ascending ? 0 : length - 1;
        int lastIndex = ascending ? length - 1 : 0;
        int index = firstIndex;
        int end = lastIndex;
        int step = ascending ? 1 : -1;
        if (accumulator == null) {
            accumulator = array.get(firstIndex);
            index += step;
        }
        // (end - cursor) * step stays at or above zero until cursor passes end in the walking
        // direction. Descending over length 4 with no initial value seeds from index 3 and visits
        // 2, 1 and 0. At -1 the test gives (0 + 1) * -1 = -1, and the loop stops.
        for (int cursor = index; (end - cursor) * step >= 0; cursor += step) {
            if (array.has(cursor)) {
                accumulator = callbackFunction.call(resolver, Arrays.asList(accumulator, array.get(cursor), new NumberValue(cursor), array));
                if (accumulator instanceof ErrorValue) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }

    /**
     * Writes a size int followed by the parcelable's own bytes. The size is unknown until
     * writeToParcel returns, so a placeholder goes first; the method then rewinds, stores
     * contentEnd - contentStart and moves back to contentEnd. For a 20-byte payload starting at
     * 44, the int at 40 becomes 20 and the position ends at 64. No id header is written here; the
     * array and list writers below use this for each non-null element.
     */
    public static void writeParcelableWithSize(Parcel parcel, Parcelable parcelable, int flags) {
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int contentStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int contentEnd = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(contentEnd - contentStart);
        parcel.setDataPosition(contentEnd);
    }

    /**
     * ContinuationImpl instances return their own toString. For others the text is the object's
     * string form plus "@" and its identity hash in hex. If building that text throws, the
     * Throwable is captured as a failure value. When Results.failureOrNull reports it, the text
     * falls back to the class name plus the identity hash, which does not call the object's
     * toString again.
     */
    public static final String safeToString(Continuation continuation) {
        Object description;
        if (continuation instanceof ContinuationImpl) {
            return continuation.toString();
        }
        try {
            description = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable e) {
            description = ResultKt.createFailure(e);
        }
        if (Results.failureOrNull(description) != null) {
            description = continuation.getClass().getName() + "@" + identityHashHex(continuation);
        }
        return (String) description;
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // One int carries the id in its low 16 bits and the payload size in its high 16 bits.
        // 262144 is 4 << 16, so id 3 gives 0x00040003, and the value follows as 1 or 0. An id
        // above 0xFFFF would spill into the size bits.
        parcel.writeInt(id | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        // A null bundle writes nothing, not even a header, so the field is absent from the parcel
        // rather than present and empty. Every writer here that takes an id and an object returns
        // the same way on null.
        if (bundle == null) {
            return;
        }
        // The bundle's encoded length is only known after writing it, so the size is backfilled by
        // finishHeader once the bundle is written.
        int start = startHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = startHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishHeader(parcel, start);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        // A float also takes 4 bytes, so it shares the int header form 4 << 16.
        parcel.writeInt(id | 262144);
        parcel.writeFloat(value);
    }

    public static void writeStrongBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = startHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // Same header form as writeBoolean; the int value follows directly with no separate size
        // slot.
        parcel.writeInt(id | 262144);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] values) {
        if (values == null) {
            return;
        }
        int start = startHeader(parcel, id);
        parcel.writeIntArray(values);
        finishHeader(parcel, start);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        // 524288 is 8 << 16, the byte size of a long, so id 3 gives 0x00080003.
        parcel.writeInt(id | 524288);
        parcel.writeLong(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        // Unlike writeParcelableWithSize, no inner size int is written; the header's backfilled
        // size alone covers the parcelable's bytes.
        int start = startHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = startHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values == null) {
            return;
        }
        int start = startHeader(parcel, id);
        parcel.writeStringArray(values);
        finishHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = startHeader(parcel, id);
        parcel.writeStringList(list);
        finishHeader(parcel, start);
    }

    /**
     * Builds a balanced tree over the map. The map's keys must be Strings and its values
     * PdfObjects, otherwise the array copy or the casts throw. An empty map returns null, and a
     * map of up to 64 keys gives one node that holds every sorted key/value pair directly, with no
     * LIMITS.
     */
    public static PdfDictionary buildTree(HashMap items, PdfWriter writer) throws IOException {
        if (items.isEmpty()) {
            return null;
        }
        String[] keyArray = new String[items.size()];
        // Sorting with String.compareTo makes each node's LIMITS pair its smallest and largest
        // key, and puts sibling nodes in key order.
        String[] keys = (String[]) items.keySet().toArray(keyArray);
        Arrays.sort(keys);
        if (keys.length <= 64) {
            PdfDictionary tree = new PdfDictionary();
            PdfArray entries = new PdfArray();
            for (int i = 0; i < keys.length; i++) {
                entries.add(new PdfString(keys[i], null));
                entries.add((PdfObject) items.get(keys[i]));
            }
            tree.put(PdfName.NAMES, entries);
            return tree;
        }
        // This is the leaf count rounded up. 100 keys give (100 + 63) / 64 = 2 leaves, holding
        // keys 0 to 63 and 64 to 99, with LIMITS [k0, k63] and [k64, k99].
        int levelSize = (keys.length + 64 - 1) / 64;
        PdfIndirectReference[] levelNodes = new PdfIndirectReference[levelSize];
        for (int i = 0; i < levelSize; i++) {
            int start = i * 64;
            int end = Math.min(start + 64, keys.length);
            PdfDictionary leaf = new PdfDictionary();
            PdfArray leafLimits = new PdfArray();
            leafLimits.add(new PdfString(keys[start], null));
            leafLimits.add(new PdfString(keys[end - 1], null));
            leaf.put(PdfName.LIMITS, leafLimits);
            PdfArray leafEntries = new PdfArray();
            for (int j = start; j < end; j++) {
                leafEntries.add(new PdfString(keys[j], null));
                leafEntries.add((PdfObject) items.get(keys[j]));
            }
            leaf.put(PdfName.NAMES, leafEntries);
            // Each leaf goes into the writer's body at once, and only its indirect reference is
            // kept for the level above.
            levelNodes[i] = writer.addToBody(leaf).getIndirectReference();
        }
        // Each pass groups up to 64 nodes under one parent. keysPerParent is the number of keys
        // one parent spans, which is 4096 on the first pass. For 5000 keys the 79 leaves become 2
        // parents, with LIMITS k0..k4095 and k4096..k4999.
        int keysPerParent = 64;
        // The loop runs while more than 64 nodes remain, so the root gets at most 64 kids. Up to
        // 4096 keys give at most 64 leaves, the loop never runs, and the leaves become the root's
        // kids directly.
        while (levelSize > 64) {
            keysPerParent *= 64;
            int parentLevel = (keys.length + keysPerParent - 1) / keysPerParent;
            for (int i = 0; i < parentLevel; i++) {
                int firstChild = i * 64;
                int end = Math.min(firstChild + 64, levelSize);
                PdfDictionary parent = new PdfDictionary();
                PdfArray parentLimits = new PdfArray();
                parentLimits.add(new PdfString(keys[i * keysPerParent], null));
                parentLimits.add(new PdfString(keys[Math.min((i + 1) * keysPerParent, keys.length) - 1], null));
                parent.put(PdfName.LIMITS, parentLimits);
                PdfArray children = new PdfArray();
                for (int j = firstChild; j < end; j++) {
                    children.add(levelNodes[j]);
                }
                parent.put(PdfName.KIDS, children);
                // Reusing levelNodes in place works because slot i was already read by parent i /
                // 64, which runs no later than parent i; parent 0 reads slots 0 to 63 before
                // writing slot 0.
                levelNodes[i] = writer.addToBody(parent).getIndirectReference();
            }
            levelSize = parentLevel;
        }
        PdfArray children = new PdfArray();
        for (int i = 0; i < levelSize; i++) {
            children.add(levelNodes[i]);
        }
        // The root carries only KIDS, with no LIMITS, and unlike the leaves and intermediate
        // nodes it is not written to the body through writer.
        PdfDictionary root = new PdfDictionary();
        root.put(PdfName.KIDS, children);
        return root;
    }

    /**
     * Inside one header it writes the element count, then for each element either a lone 0 for
     * null or a size int followed by that element's bytes. finishHeader runs after the loop, so
     * the header's size spans the count and every element. The given flags go to each element's
     * writeToParcel.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = startHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            Parcelable parcelable = parcelables[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, flags);
            }
        }
        finishHeader(parcel, start);
    }

    /**
     * Same layout as writeParcelableArray, except each element is written with flags 0 and cast to
     * Parcelable, so a list holding a non-Parcelable element throws ClassCastException.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = startHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = (Parcelable) list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, 0);
            }
        }
        finishHeader(parcel, start);
    }

    // Writes the field header with a zero size placeholder that finishHeader fills in later.
    public static int startHeader(Parcel parcel, int id) {
        // OR with -65536 sets all upper 16 bits, so id 5 becomes 0xFFFF0005. Unlike the fixed-size
        // writers, whose high bits hold the size, this header leaves the size to the int that
        // follows.
        parcel.writeInt(id | (-65536));
        parcel.writeInt(0);
        // The returned position is where the payload starts. Callers pass it unchanged to
        // finishHeader after writing the payload.
        return parcel.dataPosition();
    }

    /**
     * Does nothing unless DebugFlags.flag is true and the global development_settings_enabled
     * setting is nonzero; a failure reading the setting is logged and treated as disabled. It then
     * reads AdDebugState.enabled under AdDebugState.LOCK. Only when that is false does it build an
     * AdDebugUpdater for the context, call fetch and hand the pending result with a label to
     * FutureFailureLog.logFailure.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = AdDebugState.LOCK;
        boolean checkDeveloperSettings = (Boolean) DebugFlags.flag.get();
        boolean developerSettingsEnabled = false;
        if (checkDeveloperSettings) {
            try {
                // A missing setting reads as the default 0, which counts as disabled.
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developerSettingsEnabled = true;
                }
            } catch (Exception e) {
                AdLog.error("Fail to determine debug setting.", e);
            }
        }
        if (!developerSettingsEnabled) {
            return;
        }
        boolean enabled;
        synchronized (AdDebugState.LOCK) {
            enabled = AdDebugState.enabled;
        }
        if (!enabled) {
            PendingResult pendingResultFetch = new AdDebugUpdater(context).fetch();
            AdLog.info("Updating ad debug logging enablement.");
            FutureFailureLog.logFailure(pendingResultFetch, "AdDebugLogUpdater.updateEnablement");
        }
    }

    @Override
    public void onFormLoadFailure(FormError formError) {
        // Only the error's message field goes into the log, under the tag "UserMessagingPlatform";
        // the listener takes no other action.
        String errorMessage = formError.message;
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + errorMessage);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Reaches the decoder's data through the held buffer's state and frame loader, then takes
        // a read-only view. The view has its own position and limit, so the reads below do not
        // move the decoder's buffer.
        ByteBuffer byteBufferCopy = ((BufferHolder) resource.get()).state.frameLoader.decoder.getData().asReadOnlyBuffer();
        AtomicReference cache = Buffers.cache;
        Buffers.Slice slice = byteBufferCopy.isReadOnly() ? null : byteBufferCopy.hasArray() ? new Buffers.Slice(byteBufferCopy.array(), byteBufferCopy.arrayOffset(), byteBufferCopy.limit()) : null;
        byte[] bytes;
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            bytes = byteBufferCopy.array();
        } else {
            // Copies from index 0 up to limit into a new array. Resetting the position to 0 first
            // makes the copy cover the whole view wherever its position stood.
            ByteBuffer byteBufferAsReadOnlyBuffer = byteBufferCopy.asReadOnlyBuffer();
            bytes = new byte[byteBufferAsReadOnlyBuffer.limit()];
            byteBufferAsReadOnlyBuffer.position(0);
            byteBufferAsReadOnlyBuffer.get(bytes);
        }
        // The returned resource wraps the byte array; the input resource is left as it was.
        return new BytesResource(bytes);
    }

    @Override
    public Object getInstance() {
        ConfigHolder configHolder = ConfigRegistry.DEFAULT;
        // Calls the supplier on each invocation without caching, so each call returns the value it
        // holds at that moment.
        return SampleRateSource.supplier.get().value();
    }

    /**
     * -65 is the signed form of 0xBF, so this is false only for 0x80 to 0xBF, the UTF-8
     * continuation bytes. For example, 'A' (65) and 0xC3 (-61) give true, while 0x80 (-128) and
     * 0xBF (-65) give false.
     */
    public static boolean isUtf8Start(byte b) {
        return b > -65;
    }

    /**
     * Skips the call when both arguments are the same object, since Throwable.addSuppressed
     * rejects self-suppression with IllegalArgumentException. Intrinsics.checkNotNullParameter
     * throws first when either argument is null.
     */
    public static final void addSuppressedSafely(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            PlatformSupport.INSTANCE.addSuppressed(throwable, exception);
        }
    }

    /**
     * Orders null before any value. The same reference, including two nulls, gives 0 without
     * calling compareTo. So (null, "a") gives -1, ("a", null) gives 1, and ("a", "b") gives what
     * "a".compareTo("b") returns.
     */
    public static final int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static final String getSimpleClassName(Object obj) {
        // Uses the runtime class rather than the declared type. An anonymous class yields an empty
        // string, and a null argument throws NullPointerException.
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        // Uses System.identityHashCode, so an overridden hashCode has no effect. The hex has no
        // padding: a hash of 255 gives "ff".
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner owner) {
        // Stores the owner as a view tag under a fixed id key. A later call on the same view
        // replaces the earlier owner, and no null check is made on either argument.
        view.setTag(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.view_tree_lifecycle_owner, owner);
    }

    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        // Only the view is null-checked; a null owner is stored as the tag under this key.
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.view_tree_saved_state_registry_owner, owner);
    }
}
