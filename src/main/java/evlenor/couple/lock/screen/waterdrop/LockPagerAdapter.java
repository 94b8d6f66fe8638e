/*
 * Builds the lock screen's ViewPager pages from saved preferences. Each page is rebuilt on demand.
 * instantiateItem re-reads the MyPref file into AppSettings statics and adapter fields, then picks
 * a layout by lock type (3 pattern, 1 swipe, 2 PIN) and position. Position 1 is always the clock
 * and slide-to-unlock page, and any other position is the unlock page. The views it finds are
 * stored in package-visible fields that the listener classes in this package receive through the
 * adapter, so the most recently built page owns those fields. Clock text comes from getTimeText
 * and getDateText. Each of them asks timeUpdater for another tick while it is set, and
 * stopTimeUpdates and startTimeUpdates turn that on and off.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mom.dad.lock.screen.view.SlideUnlockTextView;

public class LockPagerAdapter extends PagerAdapter {

    /**
     * Reassigned on every instantiateItem call. They are package-visible, so other classes in this
     * package can reach them through the adapter.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Only the array's length is read here, and it fixes the page count.
     */
    int[] pageTypes;

    /**
     * passcode starts as "1234" and is replaced from the "userpinnns" preference when the PIN page
     * is built. typedPasscode holds the digits entered so far, and patternKey defaults to
     * "Pattern".
     */
    String passcode = "1234", patternKey, typedPasscode;
    /**
     * Boxed, but it is always assigned from preferences before instantiateItem unboxes it at the
     * pattern title.
     */
    Boolean changePasscode;
    Handler handler = new Handler();
    /**
     * Matches the four indicator views collected in effectTexts.
     */
    final int passcodeLength = 4;
    /**
     * State shared with the click listeners. ClearPasscodeListener reads inputBlocked and toggles
     * backPressed.
     */
    boolean inputBlocked = false, backPressed = false, passcodeEnabled = false;

    /**
     * effectText0 to effectText3 are the four PIN indicators whose backgrounds are reset to
     * openpass when the typed digits are cleared.
     */
    TextView effectText0, effectText1, effectText2, effectText3, timingText, datesText, enterPasswordText, patternText, wrongPatternText,
            selectedQuestionsText, checkTitleText;
    Button keyButton0, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9;
    MediaPlayer mediaPlayer;
    /**
     * Made visible every time the PIN page is built.
     */
    private RelativeLayout passcodeLayout;
    RelativeLayout enterPasscodeLayout, keypadLayout, forgotPatternLayout;
    LinearLayout effectsLayout;
    /**
     * The same four indicators, in positions 0 to 3, for index-based access.
     */
    TextView[] effectTexts;
    Context context;
    int soundPosition = 1;
    /**
     * Selects slideview1 to slideview9 for the clock page and is re-read on each instantiation.
     * The theme branches only cover 1 to 9; any other value leaves no layout inflated.
     */
    private int themeIndex = 1;
    LayoutInflater inflater = null;
    Typeface clockFont, passcodeFont;

    EditText answerEdit;
    String newPasscode;

    private SlideUnlockTextView slideUnlockView;
    private TextView backText, forgotText;
    /**
     * Static, and reloaded each time a PIN page is built, so it is reachable without an adapter
     * reference.
     */
    public static Animation shakeAnimation;
    private Button submitButton;
    private Button cancelButton;

    /**
     * typedPasscode starts empty, so length checks in the listeners see "" rather than null before
     * any PIN page exists. Both fonts are loaded once here and reused by every page.
     */
    public LockPagerAdapter(Context context, int pageTypes[], LayoutInflater inflater) {
        this.pageTypes = pageTypes;
        this.context = context;
        this.inflater = inflater;
        typedPasscode = "";

        // Initialize the fonts for the clock screen and the pattern screen
        clockFont = Typeface.createFromAsset(context.getAssets(), "c.otf");
        passcodeFont = Typeface.createFromAsset(context.getAssets(), "mypassion.otf");
    }

    /**
     * Decodes a new bitmap on every call with no caching. Callers that want reuse must keep the
     * result themselves, as the ImageUtils key fields do.
     */
    private Bitmap loadBitmap(int resourceID) {
        Resources resources = context.getResources();
        return BitmapFactory.decodeResource(resources, resourceID);
    }

    /**
     * A StateListDrawable uses the first state set that matches. The pressed entry must therefore
     * be added before the empty set, which matches every state; reversing the order would hide the
     * pressed image. Any exception leaves the key's previous background in place.
     */
    private void setKeyBackground(Button key, Bitmap pressedBitmap, Bitmap normalBitmap) {
        try {

            StateListDrawable backgroundDrawables = new StateListDrawable();
            backgroundDrawables.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(context.getResources(),
                    pressedBitmap));
            backgroundDrawables.addState(new int[] {}, new BitmapDrawable(context.getResources(), normalBitmap));

            key.setBackgroundDrawable(backgroundDrawables);

        } catch (Exception ex) {
        }
    }

    /**
     * Once this is null, getTimeText and getDateText stop asking for further ticks.
     */
    public void stopTimeUpdates() {
        timeUpdater = null;
    }

    /**
     * Installs a fresh handler, so later text fetches schedule ticks again.
     */
    public void startTimeUpdates() {
        timeUpdater = new ClockHandler(this);
    }

    /**
     * This field initializer runs before the constructor body. Time updates are therefore on from
     * construction, and the handler receives the adapter before its fields are assigned.
     */
    private ClockHandler timeUpdater = new ClockHandler(this);

    /**
     * Returns the current time as two-digit hours and minutes. With no TIME_12_24 setting, or with
     * "12", hours above 12 drop by 12. For example, 15:07 gives "03:07" under those settings and
     * "15:07" under "24". Noon stays "12:00".
     */
    @SuppressLint("NewApi")
    public String getTimeText() {
        String text = "";
        int hours, minutes;

        Time time = new Time();
        time.setToNow();

        String hh = "", mm = "";
        hours = time.hour;
        minutes = time.minute;
        hh = hours + "";
        mm = minutes + "";

        // Follow the device's 12/24-hour setting; without a setting the 12-hour format is used
        String timeFormat = android.provider.Settings.System.getString(context.getContentResolver(),
                android.provider.Settings.System.TIME_12_24);
        if ((timeFormat == null) && (12 < hours)) {
            hours -= 12;
            hh = Integer.toString(hours);
        }

        if ((timeFormat != null) && ((timeFormat.equalsIgnoreCase("12")) && (12 < hours))) {
            hours -= 12;
            hh = Integer.toString(hours);
        }

        // Pads single digits, so 9 hours becomes "09" and 5 minutes becomes "05".
        if (hh.length() == 1) {
            hh = "0" + hh;
        }

        if (mm.length() == 1) {
            mm = "0" + minutes;
        }

        text = hh + ":" + mm;

        // Fetching the text is what keeps the clock going. Each call passes a 10 ms delay to the
        // handler while updates are enabled.
        if (null != timeUpdater) {
            timeUpdater.scheduleTick(10L);
        }

        return text;
    }

    /**
     * Produces the abbreviated weekday, a comma with no space, then the day and the abbreviated
     * month, for example "Mon,05 Mar". Names follow the default locale.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDateText() {

        String text = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        text = sdf.format(new Date());

        sdf = new SimpleDateFormat("EEE");
        text = sdf.format(new Date()) + "," + text;

        // Building the clock page calls both getters, so the handler is asked twice per build.
        if (null != timeUpdater) {
            timeUpdater.scheduleTick(10L);
        }

        return text;
    }

    /**
     * Undoes the addView done in instantiateItem.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * instantiateItem returns the page view itself as the key, so an identity check is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getCount() {
        return pageTypes.length;

    }

    /**
     * Preferences are read on every call, so settings changed elsewhere apply to the next page the
     * pager creates. The fields assigned here are overwritten by each new page.
     */
    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = null;

        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Sets the static flag. The PIN branch separately copies the same preference into the
        // instance field passcodeEnabled.
        AppSettings.passcodeEnabled = prefs.getBoolean("setPasscode_Enable", false);

        // Theme select
        themeIndex = PrefsHelper.getTimeThemePosition(context);
        changePasscode = prefs.getBoolean("ChangePasscode", false);
        // Defaults to 1, the swipe lock, when nothing has been saved. A value other than 1, 2 or 3
        // inflates no page.
        AppSettings.lockType = prefs.getInt("SWIPE_PIN_PATTERN", 1);
        patternKey = prefs.getString("Pattern", "Pattern");
        AppSettings.soundEnabled = PrefsHelper.isSound(context);

        // 3 for Pattern
        if (AppSettings.lockType == 3) {
            if (position == 1) {
                if (themeIndex == 1) {
                    view = inflater.inflate(R.layout.slideview1, null);
                } else if (themeIndex == 2) {
                    view = inflater.inflate(R.layout.slideview2, null);
                } else if (themeIndex == 3) {
                    view = inflater.inflate(R.layout.slideview3, null);
                } else if (themeIndex == 4) {
                    view = inflater.inflate(R.layout.slideview4, null);
                } else if (themeIndex == 5) {
                    view = inflater.inflate(R.layout.slideview5, null);
                } else if (themeIndex == 6) {
                    view = inflater.inflate(R.layout.slideview6, null);
                } else if (themeIndex == 7) {
                    view = inflater.inflate(R.layout.slideview7, null);
                } else if (themeIndex == 8) {
                    view = inflater.inflate(R.layout.slideview8, null);
                } else if (themeIndex == 9) {
                    view = inflater.inflate(R.layout.slideview9, null);
                }

                // These lookups need a theme layout to have been inflated above, so themeIndex
                // must be 1 to 9.
                timingText = (TextView) view.findViewById(R.id.timing);
                datesText = (TextView) view.findViewById(R.id.dates);
                timingText.setTypeface(clockFont);
                datesText.setTypeface(clockFont);
                timingText.setText(getTimeText());
                datesText.setText(getDateText());

                timingText.setTextColor(PrefsHelper.getClockColor1(context));
                datesText.setTextColor(PrefsHelper.getClockColor2(context));

                SlideUnlockTextView slideView = (SlideUnlockTextView) view.findViewById(R.id.slideunlockscreen);
                slideView.setText("" + PrefsHelper.getSlideToUnlockText(context));
                // Replaces the adapter's single animator reference with one for this page.
                slideController = new mom.dad.lock.screen.view.SlideTextAnimator();
                slideController.start(slideView);
                Handler h = new Handler();
                // A TimeUpdater runs once after 10 seconds and refreshes only the time text, not
                // the date.
                h.postDelayed(new TimeUpdater(this), 10000L);

            } else {
                // Pattern unlock page. The Pattern listeners below receive the adapter and work
                // through the views stored in these fields.
                view = inflater.inflate(R.layout.patternview, null);

                patternView = (PatternView) view.findViewById(R.id.patternView);
                backText = (TextView) view.findViewById(R.id.txt_back);

                patternText = (TextView) view.findViewById(R.id.txt_pattern);
                forgotText = (TextView) view.findViewById(R.id.txt_forgot);
                checkTitleText = (TextView) view.findViewById(R.id.txt_check_title);
                wrongPatternText = (TextView) view.findViewById(R.id.txt_wrong_pattern);
                forgotPatternLayout = (RelativeLayout) view.findViewById(R.id.rel_forgotpattern_views);

                submitButton = (Button) view.findViewById(R.id.btn_submit);
                cancelButton = (Button) view.findViewById(R.id.btn_cancel);
                selectedQuestionsText = (TextView) view.findViewById(R.id.txt_selected_questions);
                answerEdit = (EditText) view.findViewById(R.id.edit_enter_ans);

                // Starts with no wrong-pattern message showing.
                wrongPatternText.setText("");

                patternText.setTypeface(passcodeFont);

                // The heading tells the user whether a new pattern is being chosen or the existing
                // one drawn.
                if (changePasscode) {
                    patternText.setText("Select Pattern");
                } else {
                    patternText.setText("Draw Pattern");
                }

                cancelButton.setOnClickListener(new PatternCancelListener(this));

                submitButton.setOnClickListener(new PatternSubmitListener(this));

                forgotText.setOnClickListener(new PatternForgotListener(this));

                backText.setOnClickListener(new PatternBackListener(this));

                patternView.setListener(new PatternVerifier(this));

                patternView.setListener(new PatternVerifier(this));
            }
        }
        // 1 for Swipe
        else if (AppSettings.lockType == 1) {
            if (position == 1) {
                if (themeIndex == 1) {
                    view = inflater.inflate(R.layout.slideview1, null);
                } else if (themeIndex == 2) {
                    view = inflater.inflate(R.layout.slideview2, null);
                } else if (themeIndex == 3) {
                    view = inflater.inflate(R.layout.slideview3, null);
                } else if (themeIndex == 4) {
                    view = inflater.inflate(R.layout.slideview4, null);
                } else if (themeIndex == 5) {
                    view = inflater.inflate(R.layout.slideview5, null);
                } else if (themeIndex == 6) {
                    view = inflater.inflate(R.layout.slideview6, null);
                } else if (themeIndex == 7) {
                    view = inflater.inflate(R.layout.slideview7, null);
                } else if (themeIndex == 8) {
                    view = inflater.inflate(R.layout.slideview8, null);
                } else if (themeIndex == 9) {
                    view = inflater.inflate(R.layout.slideview9, null);
                }

                timingText = (TextView) view.findViewById(R.id.timing);
                datesText = (TextView) view.findViewById(R.id.dates);
                timingText.setTypeface(clockFont);
                datesText.setTypeface(clockFont);
                timingText.setText(getTimeText());
                datesText.setText(getDateText());

                timingText.setTextColor(PrefsHelper.getClockColor1(context));
                datesText.setTextColor(PrefsHelper.getClockColor2(context));

                slideUnlockView = (SlideUnlockTextView) view.findViewById(R.id.slideunlockscreen);
                String slide = PrefsHelper.getSlideToUnlockText(context);
                slideUnlockView.setText("" + slide);
                slideController = new mom.dad.lock.screen.view.SlideTextAnimator();
                slideController.start(slideUnlockView);

                Handler h = new Handler();
                // The swipe lock posts a ClockTicker for the same 10-second delay.
                h.postDelayed(new ClockTicker(this), 10000L);

            } else {
                // The swipe lock's other page gets no listeners or field assignments here.
                view = inflater.inflate(R.layout.withoutpasswordscreenlockview, null);
            }
        }
        // 2 for Password
        else if (AppSettings.lockType == 2) {
            if (position == 1) {
                if (themeIndex == 1) {
                    view = inflater.inflate(R.layout.slideview1, null);
                } else if (themeIndex == 2) {
                    view = inflater.inflate(R.layout.slideview2, null);
                } else if (themeIndex == 3) {
                    view = inflater.inflate(R.layout.slideview3, null);
                } else if (themeIndex == 4) {
                    view = inflater.inflate(R.layout.slideview4, null);
                } else if (themeIndex == 5) {
                    view = inflater.inflate(R.layout.slideview5, null);
                } else if (themeIndex == 6) {
                    view = inflater.inflate(R.layout.slideview6, null);
                } else if (themeIndex == 7) {
                    view = inflater.inflate(R.layout.slideview7, null);
                } else if (themeIndex == 8) {
                    view = inflater.inflate(R.layout.slideview8, null);
                } else if (themeIndex == 9) {
                    view = inflater.inflate(R.layout.slideview9, null);
                }

                timingText = (TextView) view.findViewById(R.id.timing);
                datesText = (TextView) view.findViewById(R.id.dates);
                timingText.setTypeface(clockFont);
                datesText.setTypeface(clockFont);
                timingText.setText(getTimeText());
                datesText.setText(getDateText());

                timingText.setTextColor(PrefsHelper.getClockColor1(context));
                datesText.setTextColor(PrefsHelper.getClockColor2(context));

                SlideUnlockTextView slideView = (SlideUnlockTextView) view.findViewById(R.id.slideunlockscreen);
                slideView.setText("" + PrefsHelper.getSlideToUnlockText(context));
                slideController = new mom.dad.lock.screen.view.SlideTextAnimator();
                slideController.start(slideView);
                Handler h = new Handler();
                // The PIN lock posts a ClockRefresher for the same 10-second delay.
                h.postDelayed(new ClockRefresher(this), 10000L);

            } else {
                // PIN unlock page. The stored PIN, the indicators and the keypad are all wired to
                // the adapter's shared state.
                view = inflater.inflate(R.layout.pinview, null);

                passcodeLayout = (RelativeLayout) view.findViewById(R.id.rel_passcode);
                // The stored PIN replaces the field default, and it still falls back to "1234"
                // when nothing is saved.
                passcode = prefs.getString("userpinnns", "1234");
                passcodeEnabled = prefs.getBoolean("setPasscode_Enable", false);

                if (passcodeEnabled) {
                }
                passcodeLayout.setVisibility(View.VISIBLE);
                // Clears any digits left over from an earlier PIN page, so the rebuilt page starts
                // empty.
                typedPasscode = "";

                // Clear previously typed passcode
                backText = (TextView) view.findViewById(R.id.txt_back);
                // Tapping back clears the typed digits and indicators through
                // ClearPasscodeListener.
                backText.setOnClickListener(new ClearPasscodeListener(this));
                enterPasswordText = (TextView) view.findViewById(R.id.enterpassword);
                if (PrefsHelper.isPasscodeSet(context)) {
                    enterPasswordText.setText("Choose Passode");
                }

                effectText0 = (TextView) view.findViewById(R.id.txt_passcodeeffects0);
                effectText1 = (TextView) view.findViewById(R.id.txt_passcodeeffects1);
                effectText2 = (TextView) view.findViewById(R.id.txt_passcodeeffects2);
                effectText3 = (TextView) view.findViewById(R.id.txt_passcodeeffects3);

                effectsLayout = (LinearLayout) view.findViewById(R.id.Lin_passcodeeffects);

                // Array order follows indicator position, and its size equals passcodeLength.
                effectTexts = new TextView[4];
                effectTexts[0] = effectText0;
                effectTexts[1] = effectText1;
                effectTexts[2] = effectText2;
                effectTexts[3] = effectText3;
                // A single listener instance serves all ten digit keys.
                KeypadClickListener listener = new KeypadClickListener(this);

                keyButton0 = (Button) view.findViewById(R.id.btnkey0);
                keyButton0.setOnClickListener(listener);
                keyButton1 = (Button) view.findViewById(R.id.btnkey1);
                keyButton1.setOnClickListener(listener);
                keyButton2 = (Button) view.findViewById(R.id.btnkey2);
                keyButton2.setOnClickListener(listener);
                keyButton3 = (Button) view.findViewById(R.id.btnkey3);
                keyButton3.setOnClickListener(listener);
                keyButton4 = (Button) view.findViewById(R.id.btnkey4);
                keyButton4.setOnClickListener(listener);
                keyButton5 = (Button) view.findViewById(R.id.btnkey5);
                keyButton5.setOnClickListener(listener);
                keyButton6 = (Button) view.findViewById(R.id.btnkey6);
                keyButton6.setOnClickListener(listener);
                keyButton7 = (Button) view.findViewById(R.id.btnkey7);
                keyButton7.setOnClickListener(listener);
                keyButton8 = (Button) view.findViewById(R.id.btnkey8);
                keyButton8.setOnClickListener(listener);
                keyButton9 = (Button) view.findViewById(R.id.btnkey9);
                keyButton9.setOnClickListener(listener);

                // The normal-state images live in static ImageUtils fields and are decoded only
                // while still null. They therefore survive page rebuilds, and all ten are decoded
                // from the same opennumber drawable.
                if (ImageUtils.key1Bitmap == null)
                    ImageUtils.key1Bitmap = loadBitmap(R.drawable.opennumber);
                if (ImageUtils.key2Bitmap == null)
                    ImageUtils.key2Bitmap = loadBitmap(R.drawable.opennumber);
                if (ImageUtils.key3Bitmap == null)
                    ImageUtils.key3Bitmap = loadBitmap(R.drawable.opennumber);
                if (ImageUtils.key4Bitmap == null)
                    ImageUtils.key4Bitmap = loadBitmap(R.drawable.opennumber);
                if (ImageUtils.key5Bitmap == null)
                    ImageUtils.key5Bitmap = loadBitmap(R.drawable.opennumber);
                if (ImageUtils.key6Bitmap == null)
                    ImageUtils.key6Bitmap = loadBitmap(R.drawable.opennumber);
                if (ImageUtils.key7Bitmap == null)
                    ImageUtils.key7Bitmap = loadBitmap(R.drawable.opennumber);
                if (ImageUtils.key8Bitmap == null)
                    ImageUtils.key8Bitmap = loadBitmap(R.drawable.opennumber);
                if (ImageUtils.key9Bitmap == null)
                    ImageUtils.key9Bitmap = loadBitmap(R.drawable.opennumber);

                if (ImageUtils.key0Bitmap == null)
                    ImageUtils.key0Bitmap = loadBitmap(R.drawable.opennumber);
                // The pressed image is decoded anew for every key on every build, while the normal
                // image comes from the cache above.
                setKeyBackground(keyButton0, loadBitmap(R.drawable.feelnumber), ImageUtils.key0Bitmap);
                setKeyBackground(keyButton1, loadBitmap(R.drawable.feelnumber), ImageUtils.key1Bitmap);
                setKeyBackground(keyButton2, loadBitmap(R.drawable.feelnumber), ImageUtils.key2Bitmap);
                setKeyBackground(keyButton3, loadBitmap(R.drawable.feelnumber), ImageUtils.key3Bitmap);
                setKeyBackground(keyButton4, loadBitmap(R.drawable.feelnumber), ImageUtils.key4Bitmap);
                setKeyBackground(keyButton5, loadBitmap(R.drawable.feelnumber), ImageUtils.key5Bitmap);
                setKeyBackground(keyButton6, loadBitmap(R.drawable.feelnumber), ImageUtils.key6Bitmap);
                setKeyBackground(keyButton7, loadBitmap(R.drawable.feelnumber), ImageUtils.key7Bitmap);
                setKeyBackground(keyButton8, loadBitmap(R.drawable.feelnumber), ImageUtils.key8Bitmap);
                setKeyBackground(keyButton9, loadBitmap(R.drawable.feelnumber), ImageUtils.key9Bitmap);

                // Reassigned from the same id looked up earlier on this page.
                backText = (TextView) view.findViewById(R.id.txt_back);
                // Loaded here so PIN-related code can shake views through the static field.
                shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
                forgotText = (TextView) view.findViewById(R.id.txt_forgot);
                checkTitleText = (TextView) view.findViewById(R.id.txt_check_title);
                // Stores the forgot-passcode panel, the entry panel and the keypad layout as
                // fields, so other classes in this package can reach them through the adapter.
                forgotPatternLayout = (RelativeLayout) view.findViewById(R.id.rel_forgotpattern_views);
                enterPasscodeLayout = (RelativeLayout) view.findViewById(R.id.rel_enterpasscode);
                keypadLayout = (RelativeLayout) view.findViewById(R.id.keypadview);

                submitButton = (Button) view.findViewById(R.id.btn_submit);
                cancelButton = (Button) view.findViewById(R.id.btn_cancel);

                selectedQuestionsText = (TextView) view.findViewById(R.id.txt_selected_questions);
                answerEdit = (EditText) view.findViewById(R.id.edit_enter_ans);

                // The cancel, submit and forgot controls each get their own listener bound to this
                // adapter.
                cancelButton.setOnClickListener(new PasscodeCancelListener(this));

                submitButton.setOnClickListener(new PasscodeSubmitListener(this));

                forgotText.setOnClickListener(new PasscodeForgotListener(this));

            }
        }

        ((ViewPager) container).addView(view, 0);
        // The returned view is the key that isViewFromObject compares against. addView above
        // inserts it at child index 0.
        return view;
    }

    /**
     * No pager state is saved, so pages are always rebuilt from preferences.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Holds the animator started for the most recently built clock page.
     */
    mom.dad.lock.screen.view.SlideTextAnimator slideController;
    /**
     * Set only when a pattern page is built.
     */
    PatternView patternView;

}
