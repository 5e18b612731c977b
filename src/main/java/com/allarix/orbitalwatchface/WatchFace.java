package com.allarix.orbitalwatchface;

import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.wearable.watchface.WatchFaceStyle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowInsets;

import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.WatchShape;
import com.ustwo.clockwise.util.GeometryUtil;
import com.ustwo.clockwise.util.TimeUtil;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Random;

/**
 * Draws a star system around the text time that is rebuilt from a date-based seed, so it looks the
 * same all day and changes when the day changes.
 */
public class WatchFace extends ConfigurableConnectedWatchFace {
    /**
     * Preference keys of the watch face configuration.
     */
    public static final String CONFIG_BIG = "config_big_objects";
    public static final String CONFIG_SHOW_ORBITS = "config_show_orbits";
    public static final String CONFIG_GLOW_TEXT = "config_glow_text";
    public static final String CONFIG_SHOW_DATE = "config_show_date";

    /**
     * Used as the count of background stars and as the base count of particles in a meteor band.
     */
    private static final int STARS = 75;
    private static final int METEORS = 150;
    /**
     * 33 ms per frame is about 30 frames per second.
     */
    private static final long CONTINUOUS_UPDATE_RATE = 33L;

    private OrbitalObject system;   // root orbital object
    private Generator generator = new Generator();  // random generator
    private PointF center = new PointF(0, 0);
    private float speed = 10f;  // initial speed, slowed down on every frame
    private static final int SIZE_MULTIPLIER = 3;

    private DateFormatSymbols dateSymbols = new DateFormatSymbols();  // date formatting
    private String[] days = dateSymbols.getShortWeekdays();
    private String[] months = dateSymbols.getShortMonths();

    // painting objects
    private Paint backgroundPaint = new Paint();
    private Paint timePaint = new Paint();
    private Paint datePaint = new Paint();
    private Paint starPaint = new Paint();
    private Paint timeGlowPaint = new Paint();
    private Paint dateGlowPaint = new Paint();
    private Paint starGlowPaint = new Paint();

    // config, default values below
    private boolean isConfigBigObjectsEnabled = true;
    private boolean isConfigTextGlowEnabled = false;
    private boolean isConfigShowOrbitsEnabled = true;
    private boolean isConfigShowDateEnabled = false;

    ArrayList<Star> stars = new ArrayList<>();  // background stars

    /**
     * Returns the update rate in milliseconds for higher-frequency updates in interactive mode.
     *
     * @return the update rate used in interactive mode
     */
    @Override
    protected long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    /**
     * Receives information about the shape of the watch this watch face is displayed on and about screen insets.
     *
     * @param shape        The shape of the watch.
     * @param screenBounds The bounds of the screen.
     * @param screenInsets The insets of the screen.
     */
    @Override
    protected void onLayout(WatchShape shape, Rect screenBounds, WindowInsets screenInsets) {
        // Must be set before regeneration: orbital sizes are scaled by center.y, and the text
        // sizes depend on it.
        center.set(getWidth() * 0.5f, getHeight() * 0.5f);  // calculate center by screen info
        updateConfiguration(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));

        // Reseeding restarts the random sequence, so this regeneration gives the same system as
        // the one just done inside updateConfiguration.
        generator.update(); // update generator with actual seed based on day/year
        initPaints(); // init standard paints
        regenerate(); // regenerate planets
    }

    /**
     * Rebuilds stars and the system from the generator. The order and number of generator calls
     * decide the whole layout, so adding or moving a call changes every later object. Needs a
     * laid-out face, because Star calls nextInt with the width and height.
     */
    private void regenerate() {
        stars = new ArrayList<Star>();  // clear stars array
        for(int i = 0; i < STARS; i++) {
            stars.add(new Star());
        }

        // system - main central object for orbital calculation
        int reserved = 0;
        // The distance reserved so far from the middle, in hundredths of center.y. The
        // root has radius 0, so adding a child shifts its orbit by nothing.
        system = new OrbitalObject(0, 0, 0, 0, 0);

        // main star
        int binary = generator.nextInt(2) + 1;
        // radius
        float size = generator.nextInt(5) + 3;
        // binary is 1 or 2 stars; size is 3..7, or 9..21 with big objects.
        if(isConfigBigObjectsEnabled) size *= SIZE_MULTIPLIER;
        // orbit
        float orbit = 0;  // orbit from system center
        if(binary == 2) orbit = size + generator.nextInt(5) + 1;
        reserved += orbit;
        OrbitalObject star = new OrbitalObject(size, orbit, generator.nextStarColor());
        star.setGlowing(true);
        star.setHasOrbit(false);
        system.add(star);
        // A single star stays at the middle, so only its radius is reserved.
        if(binary == 1) reserved += size;
        // second star
        if(binary == 2) {
            // The copy sits 180 degrees opposite the first star. Its constructor still draws
            // random values that it then overwrites, and those draws count in the sequence.
            OrbitalObject starBrother = new OrbitalObject(star);
            starBrother.setHasOrbit(true);
            float previousOrbit = size;
            size = generator.nextInt(5) + 3;
            if(isConfigBigObjectsEnabled) size *= SIZE_MULTIPLIER;
            starBrother.setRadius(size);
            system.add(starBrother);
            // Reserves room for the larger of the two stars.
            reserved += Math.max(previousOrbit, size);
        }
        // extra space
        reserved += 4;

        // radiating objects
        while(reserved <= 95) {
            // Each pass either adds a 4-wide band or a planet that fits. A planet that does not
            // fit leaves reserved unchanged, so the pass repeats with new draws.
            int dust = generator.nextInt(10);
            // dust is 0..9, so values 0 and 1 give a meteor band about 20% of the time.
            if(dust <= 1) {

                // something like meteor rain
                boolean clockwise = generator.nextBoolean();
                // 75..149, and the loop is inclusive, so a band has 76..150 particles.
                int radiationWidth = generator.nextInt(STARS) + STARS;
                // A grey from 100 to 199, the same for r, g and b.
                int color = generator.nextInt(100) + 100;
                for(int p = 0; p <= radiationWidth; p++) {
                    size = generator.nextFloat();
                    // Particles spread over reserved..reserved+3, which matches the advance of 4
                    // below.
                    orbit = generator.nextInt(4) + reserved;
                    OrbitalObject particle = new OrbitalObject(size, orbit, color, color, color);
                    particle.setHasOrbit(false);
                    particle.setDirection(clockwise);
                    system.add(particle);
                }

                reserved += 4;
            } else {

                // planets
                size = generator.nextInt(3) + 1;
                if(isConfigBigObjectsEnabled) size *= SIZE_MULTIPLIER;
                // The gap from the reserved edge is the planet size plus 1..5.
                orbit = size + generator.nextInt(5) + 1;
                OrbitalObject planet = new OrbitalObject(size, reserved + orbit);
                planet.setHasOrbit(true);

                // some planets have moons
                if(generator.nextBoolean()) {

                    // 0..2 moons, so this branch can still give a planet with no moons.
                    int moonsAmount = generator.nextInt(3);
                    float moonOrbit = 0;
                    for(; moonsAmount > 0; moonsAmount--) {

                        float moonRadius = generator.nextFloat() * 1.5f;
                        if(isConfigBigObjectsEnabled) moonRadius *= SIZE_MULTIPLIER;
                        // Each moon sits further out than the last by the planet size plus up to
                        // 1.5.
                        moonOrbit += size + generator.nextFloat() * 1.5f;
                        // orbit here is the space budget used by the fit check and the advance
                        // below.
                        orbit += moonOrbit + moonRadius;
                        planet.add(new OrbitalObject(moonRadius, moonOrbit, generator.nextInt(175), generator.nextInt(175), generator.nextInt(175)));
                        // Pushes the planet's own orbit outward, so its moons stay clear of what
                        // lies inside.
                        planet.addOrbit(moonRadius);
                    }
                    planet.addOrbit(moonOrbit);
                }

                // add the planet only if it fits on the screen
                if(reserved + orbit <= 100) {

                    // Moves past the planet, its moons and a 4-unit gap.
                    reserved += orbit + size + 4;
                    system.add(planet);
                }

            }
        }

        // the outermost object is the time indicator
        system.children.get(system.children.size() - 1).setGlowing(true);
    }

    /**
     * Need to initialise all the paint objects in this method so you do not have to
     * allocate from the OnDraw() method. A general rule of thumb in programming for Android
     * is to avoid stuff like this in your OnDraw or any draw method. This is even more important
     * for faces that update once per minute in ambient mode.
     */
    private void initPaints() {
        // background init
        backgroundPaint.setAntiAlias(true);
        // Also called when returning to interactive mode, to undo the ambient colour changes.
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setARGB(255, 21, 21, 25);

        // time init
        Typeface fontFamily = Typeface.create("sans-serif-light", Typeface.NORMAL);
        timePaint.setTypeface(fontFamily);
        timePaint.setAntiAlias(true);
        timePaint.setARGB(255, 255, 255, 255);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setTextAlign(Paint.Align.CENTER);

        // date init
        datePaint.setTypeface(fontFamily);
        datePaint.setAntiAlias(true);
        datePaint.setARGB(255, 255, 255, 255);
        datePaint.setStyle(Paint.Style.FILL);
        datePaint.setTextAlign(Paint.Align.CENTER);

        // common time and date size
        updateTextSize();

        // time glow
        timeGlowPaint.set(timePaint); // same params
        // Copied after updateTextSize so the glow gets the same text size. set() also restores
        // full alpha after ambient mode set it to 0.
        timeGlowPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));

        // date glow
        dateGlowPaint.set(datePaint); // same params
        dateGlowPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));

        // star init
        starPaint.setAntiAlias(true);
        starPaint.setColor(Color.parseColor("#FFEE58"));

        // star glow
        starGlowPaint.set(starPaint); // same params
        starGlowPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
    }

    private void updateSpeed() {
        // Restarts the decay in onDraw: from 5, at 0.1 per frame, it reaches 1 after 40 frames,
        // about 1.3 s.
        speed = 5f;
    }

    private void updateTextSize() {
        // With center.y 160 px, the time is 120 px and the date 40 px.
        timePaint.setTextSize(center.y * 3/4);  // font size is three quarters of radius
        datePaint.setTextSize(center.y / 4);  // font size is quarter of radius
    }

    /**
     * Renders the watch face when the system is in interactive mode and ambient mode.
     *
     * @param canvas The canvas on which the watch face is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        WatchFaceTime time = getTime();
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        // regenerate when the day changes
        if(generator.getSeed() != generator.getActualSeed()) {

            // day changed
            generator.update();
            // The generator is reseeded first so the new day's system starts at the beginning of
            // its sequence.
            regenerate();
            updateSpeed();
        }


        // slow down stars speed
        if(speed > 1) speed -= 0.1f;

        // draw starry background
        for(int i = 0; i < stars.size(); i++) {
            stars.get(i).draw(canvas);
        }

        // draw text
        drawText(canvas, time);


        // draw the system only in interactive mode
        if(getCurrentWatchMode() == WatchMode.INTERACTIVE) {
            // In ambient and low-bit modes only the stars and the text are drawn.
            system.draw(canvas);
        }

        // draw angle of time indicator
        float degrees = TimeUtil.getSecondDegrees(time);
        // This is set after drawing, so it replaces the step draw() applied and the next frame
        // shows the seconds angle. The list always holds at least the main star.
        system.children.get(system.children.size() - 1).setDegrees(degrees);
    }

    /**
     * Receives the bounds of the peek card.
     *
     * @param peekBounds The bounds of the peek card.
     */
    @Override
    protected void onCardPeek(Rect peekBounds) {
        // Moves the vertical centre to the middle of the area above the card. Root orbital objects
        // read this same point, so the system follows it with its sizes unchanged.
        center.y = (getHeight() - peekBounds.height()) / 2f;
        updateTextSize();
    }

    /**
     * Called when the mode of the watch changes.
     *
     * @param newMode The current mode.
     *
     * @see WatchMode
     */
    @Override
    protected void onWatchModeChanged(WatchMode newMode) {
        Log.d("onWatchModeChanged", "Mode: " + newMode);

        switch (newMode) {
            case INTERACTIVE:
                initPaints();
                break;
            case AMBIENT:
                backgroundPaint.setARGB(255, 0, 0, 0);
                starPaint.setARGB(255, 255, 255, 255);
                starGlowPaint.setARGB(255, 255, 255, 255);
                // With alpha 0 the glow text is invisible even when glow is enabled. initPaints
                // restores it.
                timeGlowPaint.setAlpha(0);
                dateGlowPaint.setAlpha(0);
                break;
            case LOW_BIT:
                backgroundPaint.setARGB(255, 0, 0, 0);
                starPaint.setARGB(255, 255, 255, 255);
                starGlowPaint.setARGB(255, 255, 255, 255);
                timeGlowPaint.setAlpha(0);
                dateGlowPaint.setAlpha(0);
                break;
            case BURN_IN:
            case LOW_BIT_BURN_IN:
                backgroundPaint.setARGB(255, 0, 0, 0);
                starPaint.setARGB(255, 255, 255, 255);
                starGlowPaint.setARGB(255, 255, 255, 255);
                timeGlowPaint.setAlpha(0);
                dateGlowPaint.setAlpha(0);
                break;
        }
        updateSpeed();
        invalidate();
    }

    @Override
    protected WatchFaceStyle getWatchFaceStyle() {
        return new WatchFaceStyle.Builder(this)
                .setCardPeekMode(0)
                .setAmbientPeekMode(0)
                .setPeekOpacityMode(1)
                .setCardProgressMode(0)
                .setHotwordIndicatorGravity(Gravity.NO_GRAVITY)
                .setStatusBarGravity(Gravity.START)
                .setShowSystemUiTime(false)
                .build();
    }

    /**
     * Reads the configuration and regenerates the system.
     *
     * @param prefs The SharedPreferences file where the configuration is stored.
     */
    private void updateConfiguration(SharedPreferences prefs) {
        // These defaults match the field defaults.
        isConfigBigObjectsEnabled = prefs.getBoolean(CONFIG_BIG, true);
        isConfigShowOrbitsEnabled = prefs.getBoolean(CONFIG_SHOW_ORBITS, true);
        isConfigTextGlowEnabled = prefs.getBoolean(CONFIG_GLOW_TEXT, false);
        isConfigShowDateEnabled = prefs.getBoolean(CONFIG_SHOW_DATE, false);
        // The same seed is used again. But big objects change which planets fit and how many draws
        // are used, so the rest of the layout can differ.
        generator.update();
        regenerate();
        updateSpeed();
    }

    /**
     * Called when a shared preference has changed.  This is how the watch
     * face knows that the user has changed a setting in the configuration
     * activity.
     *
     * @param prefs The SharedPreference file that has changed
     * @param key   The String key of the preference that was updated.
     */
    @Override
    protected void onWatchFaceConfigChanged(SharedPreferences prefs, String key) {
        updateConfiguration(prefs);
    }

    /**
     * A private class that represents a background star.
     */
    private class Star {
        /**
         * Random.nextInt needs a positive bound, so width and height must be above 0. A star's
         * radius is below 1 px.
         */
        private PointF position = new PointF(generator.nextInt(getWidth()), generator.nextInt(getHeight()));
        private float size = generator.nextFloat();

        public void draw(Canvas canvas) {
            canvas.drawCircle(position.x, position.y, size, starGlowPaint);
            canvas.drawCircle(position.x, position.y, size, starPaint);
        }
    }

    /**
     * A private class that represents a orbital object
     */
    private class OrbitalObject {

        /**
         * A node in the orbit tree. Its position is placed on a circle of radius orbit around its
         * parent's position, or around the screen centre for top-level nodes.
         */
        Paint orbitPaint = new Paint();
        Paint paint = new Paint();
        Paint glowPaint = new Paint();
        PointF position = new PointF(0, 0);
        /**
         * Drawn before any constructor body runs, so each instance takes its first random value
         * here.
         */
        float degrees = generator.nextInt(360);
        float radius = 0;
        float orbit = 0;
        float speed = 1f;
        boolean hasOrbit = true;
        boolean isGlowing = false;
        boolean clockwise;
        OrbitalObject parent;
        ArrayList<OrbitalObject> children = new ArrayList<>();

        public OrbitalObject(float radius, float orbit) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(generator.nextColor());
            // Radius and orbit are in hundredths of center.y: with center.y 160, a radius of 9
            // becomes 14.4 px.
            init(center.y / 100f * radius, center.y / 100f * orbit, paint);
        }
        public OrbitalObject(float radius, float orbit, int color) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            init(center.y / 100f * radius, center.y / 100f * orbit, paint);
        }
        public OrbitalObject(float radius, float orbit, int r, int g, int b) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setARGB(255, r, g, b);
            init(center.y / 100f * radius, center.y / 100f * orbit, paint);
        }

        public OrbitalObject(OrbitalObject object) {
            init(object.radius, object.orbit, object.paint);
            position.set(object.position);
            degrees = object.degrees+180;
            clockwise = object.clockwise;
            speed = object.speed;
            parent = object.parent;
            children = object.children;
            isGlowing = object.isGlowing;
            hasOrbit = object.hasOrbit;
            update();
        }

        /**
         * Draws the direction, then a speed in [0, 1).
         */
        private void init(float radius, float orbit, Paint paint) {
            setPaint(paint);
            this.radius = radius;
            this.orbit = orbit;
            // A provisional position until the first setDegrees.
            this.position.y = this.orbit;
            clockwise = generator.nextBoolean();
            speed = generator.nextFloat();
        }

        public void addOrbit(float orbit) {
            // Uses the same hundredths-of-center.y scale as the constructors.
            this.orbit += center.y / 100f * orbit;
        }

        public void setDirection(boolean clockwise) {
            this.clockwise = clockwise;
        }

        public void setRadius(float radius) {
            // Uses the same hundredths-of-center.y scale as the constructors.
            this.radius = center.y / 100f * radius;
        }

        public void setPaint(Paint paint) {
            this.paint = paint;
            // The glow and orbit paints copy the fill paint as it is now. Later changes to that
            // paint do not reach them.
            glowPaint.set(paint);
            glowPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
            orbitPaint.set(paint);
            orbitPaint.setStyle(Paint.Style.STROKE);
            orbitPaint.setStrokeWidth(0.33f);
            orbitPaint.setAlpha(255);
        }

        public void setColor(int color) {
            glowPaint.setColor(color);
            orbitPaint.setColor(color);
        }

        public void setGlowing(boolean isGlowing) {
            this.isGlowing = isGlowing;
        }

        public void setHasOrbit(boolean hasOrbit) {
            this.hasOrbit = hasOrbit;
        }

        public PointF getPosition() {
            return position;
        }

        public float getRadius() {
            return radius;
        }

        public void add(OrbitalObject child) {
            // The orbit is measured from the parent's surface. Adding the same child twice adds
            // the parent's radius twice.
            child.setParent(this);
            children.add(child);
        }

        public void setParent(OrbitalObject parent) {
            this.parent = parent;
            this.orbit += parent.getRadius();
        }

        public void draw(Canvas canvas) {
            // draw children
            for(int i = 0; i < children.size(); i++) {
                // Children are drawn first, so the parent is drawn over its moons.
                children.get(i).draw(canvas);
            }
            // draw orbit
            if(hasOrbit && isConfigShowOrbitsEnabled) canvas.drawCircle(getCenter().x, getCenter().y, orbit, orbitPaint);
            // draw object
            if(isGlowing) canvas.drawCircle(position.x, position.y, radius, glowPaint);
            canvas.drawCircle(position.x, position.y, radius, paint);
            // perform update method
            update();
        }

        public PointF getCenter() {
            return parent != null ? parent.getPosition() : center;
        }

        private void update() {
            // The face's speed (5 right after a change, settling to 1) scales the object's own. A
            // speed of 0.5 gives 0.5 degrees per frame once settled, about 15 degrees per second.
            float clock = (clockwise ? 1 : -1) * speed * WatchFace.this.speed;
            // Java % keeps the sign, so counterclockwise angles stay in (-360, 0].
            setDegrees((degrees + clock) % 360);
        }

        public void setDegrees(float degrees) {
            this.degrees = degrees;
            GeometryUtil.updatePointOnCircle(position, orbit, degrees, getCenter());
        }
    }

    /** Draw the time and the date on canvas. */
    private void drawText(Canvas canvas, WatchFaceTime time) {
        String timeToDraw;
        String minutesToDraw = String.valueOf(time.minute);
        // Minutes are padded to two digits and hours are not. A space separates them.
        if(time.minute < 10) minutesToDraw = "0" + minutesToDraw;
        timeToDraw = time.hour + " " + minutesToDraw;

        // glow on
        if(isConfigTextGlowEnabled) canvas.drawText(timeToDraw, center.x, center.y - ((timeGlowPaint.descent() + timeGlowPaint.ascent()) / 2), timeGlowPaint);

        // glow off
        canvas.drawText(timeToDraw, center.x, center.y - ((timePaint.descent() + timePaint.ascent()) / 2), timePaint);

        // The date baseline is the centred time baseline plus half the time text size.
        if(isConfigShowDateEnabled) {
            // getShortWeekdays returns a 1-based array with an empty index 0. getShortMonths is
            // indexed from 0.
            String dateToDraw = days[time.weekDay + 1] + " " + time.monthDay + " " + months[time.month];

            // glow on
            if(isConfigTextGlowEnabled) canvas.drawText(dateToDraw, center.x, center.y - ((timePaint.descent() + timePaint.ascent()) / 2) + timePaint.getTextSize() / 2, dateGlowPaint);

            // glow off
            canvas.drawText(dateToDraw, center.x, center.y - ((timePaint.descent() + timePaint.ascent()) / 2) + timePaint.getTextSize() / 2, datePaint);
        }
    }

    /**
     * Random values seeded by the current day, so regenerating on the same day gives the same
     * results.
     */
    private class Generator {

        private int seed = 0;
        private Random random;

        // color arrays
        private ArrayList<String> starColors = new ArrayList<String>() {{
            add("#FFF176"); // Yellow 300
            add("#FFEE58"); // Yellow 400
            add("#FFEB3B"); // Yellow 500
            add("#FDD835"); // Yellow 600
            add("#FBC02D"); // Yellow 700
            add("#F9A825"); // Yellow 800
            add("#F57F17"); // Yellow 900
            add("#FFEA00"); // Yellow A400
            add("#FFD600"); // Yellow A700
        }};
        private ArrayList<String> colors = new ArrayList<String>() {{
            add("#E57373"); // Red 300
            add("#EF5350"); // Red 400
            add("#F44336"); // Red 500
            add("#E53935"); // Red 600
            add("#D32F2F"); // Red 700
            add("#C62828"); // Red 800
            add("#B71C1C"); // Red 900
            add("#FF1744"); // Red A400
            add("#D50000"); // Red A700
            add("#F06292"); // Pink 300
            add("#EC407A"); // Pink 400
            add("#E91E63"); // Pink 500
            add("#D81B60"); // Pink 600
            add("#C2185B"); // Pink 700
            add("#AD1457"); // Pink 800
            add("#880E4F"); // Pink 900
            add("#F50057"); // Pink A400
            add("#C51162"); // Pink A700
            add("#BA68C8"); // Purple 300
            add("#AB47BC"); // Purple 400
            add("#9C27B0"); // Purple 500
            add("#8E24AA"); // Purple 600
            add("#7B1FA2"); // Purple 700
            add("#6A1B9A"); // Purple 800
            add("#4A148C"); // Purple 900
            add("#D500F9"); // Purple A400
            add("#AA00FF"); // Purple A700
            add("#9575CD"); // Deep Purple 300
            add("#7E57C2"); // Deep Purple 400
            add("#673AB7"); // Deep Purple 500
            add("#5E35B1"); // Deep Purple 600
            add("#512DA8"); // Deep Purple 700
            add("#4527A0"); // Deep Purple 800
            add("#311B92"); // Deep Purple 900
            add("#651FFF"); // Deep Purple A400
            add("#6200EA"); // Deep Purple A700
            add("#7986CB"); // Indigo 300
            add("#5C6BC0"); // Indigo 400
            add("#3F51B5"); // Indigo 500
            add("#3949AB"); // Indigo 600
            add("#303F9F"); // Indigo 700
            add("#283593"); // Indigo 800
            add("#1A237E"); // Indigo 900
            add("#3D5AFE"); // Indigo A400
            add("#304FFE"); // Indigo A700
            add("#64B5F6"); // Blue 300
            add("#42A5F5"); // Blue 400
            add("#2196F3"); // Blue 500
            add("#1E88E5"); // Blue 600
            add("#1976D2"); // Blue 700
            add("#1565C0"); // Blue 800
            add("#0D47A1"); // Blue 900
            add("#2979FF"); // Blue A400
            add("#2962FF"); // Blue A700
            add("#4FC3F7"); // Light Blue 300
            add("#29B6F6"); // Light Blue 400
            add("#03A9F4"); // Light Blue 500
            add("#039BE5"); // Light Blue 600
            add("#0288D1"); // Light Blue 700
            add("#0277BD"); // Light Blue 800
            add("#01579B"); // Light Blue 900
            add("#00B0FF"); // Light Blue A400
            add("#0091EA"); // Light Blue A700
            add("#4DD0E1"); // Cyan 300
            add("#26C6DA"); // Cyan 400
            add("#00BCD4"); // Cyan 500
            add("#00ACC1"); // Cyan 600
            add("#0097A7"); // Cyan 700
            add("#00838F"); // Cyan 800
            add("#006064"); // Cyan 900
            add("#00E5FF"); // Cyan A400
            add("#00B8D4"); // Cyan A700
            add("#4DB6AC"); // Teal 300
            add("#26A69A"); // Teal 400
            add("#009688"); // Teal 500
            add("#00897B"); // Teal 600
            add("#00796B"); // Teal 700
            add("#00695C"); // Teal 800
            add("#004D40"); // Teal 900
            add("#1DE9B6"); // Teal A400
            add("#00BFA5"); // Teal A700
            add("#81C784"); // Green 300
            add("#66BB6A"); // Green 400
            add("#4CAF50"); // Green 500
            add("#43A047"); // Green 600
            add("#388E3C"); // Green 700
            add("#2E7D32"); // Green 800
            add("#1B5E20"); // Green 900
            add("#00E676"); // Green A400
            add("#00C853"); // Green A700
            add("#AED581"); // Light Green 300
            add("#9CCC65"); // Light Green 400
            add("#8BC34A"); // Light Green 500
            add("#7CB342"); // Light Green 600
            add("#689F38"); // Light Green 700
            add("#558B2F"); // Light Green 800
            add("#33691E"); // Light Green 900
            add("#76FF03"); // Light Green A400
            add("#64DD17"); // Light Green A700
            add("#DCE775"); // Lime 300
            add("#D4E157"); // Lime 400
            add("#CDDC39"); // Lime 500
            add("#C0CA33"); // Lime 600
            add("#AFB42B"); // Lime 700
            add("#9E9D24"); // Lime 800
            add("#827717"); // Lime 900
            add("#C6FF00"); // Lime A400
            add("#AEEA00"); // Lime A700
            add("#FFF176"); // Yellow 300
            add("#FFEE58"); // Yellow 400
            add("#FFEB3B"); // Yellow 500
            add("#FDD835"); // Yellow 600
            add("#FBC02D"); // Yellow 700
            add("#F9A825"); // Yellow 800
            add("#F57F17"); // Yellow 900
            add("#FFEA00"); // Yellow A400
            add("#FFD600"); // Yellow A700
            add("#FFD54F"); // Amber 300
            add("#FFCA28"); // Amber 400
            add("#FFC107"); // Amber 500
            add("#FFB300"); // Amber 600
            add("#FFA000"); // Amber 700
            add("#FF8F00"); // Amber 800
            add("#FF6F00"); // Amber 900
            add("#FFC400"); // Amber A400
            add("#FFAB00"); // Amber A700
            add("#FFB74D"); // Orange 300
            add("#FFA726"); // Orange 400
            add("#FF9800"); // Orange 500
            add("#FB8C00"); // Orange 600
            add("#F57C00"); // Orange 700
            add("#EF6C00"); // Orange 800
            add("#E65100"); // Orange 900
            add("#FF9100"); // Orange A400
            add("#FF6D00"); // Orange A700
            add("#FF8A65"); // Deep Orange 300
            add("#FF7043"); // Deep Orange 400
            add("#FF5722"); // Deep Orange 500
            add("#F4511E"); // Deep Orange 600
            add("#E64A19"); // Deep Orange 700
            add("#D84315"); // Deep Orange 800
            add("#BF360C"); // Deep Orange 900
            add("#FF3D00"); // Deep Orange A400
            add("#DD2C00"); // Deep Orange A700
        }};

        /** Constructor, seeds the generator with the current day. */
        public Generator() {
            update();
        }

        /** Reseeds the random generator with the actual seed. */
        public void update() {
            // A new Random with the same seed repeats the same sequence from its start.
            seed = getActualSeed();
            random = new Random(seed);
            Log.d("generator", "seed " + seed);
        }

        /** Returns actual seed based on the current year and day of year. */
        public int getActualSeed() {
            // The year digits, then "0", then the unpadded day of year. For a year Y, day 5 gives
            // Y05 and day 45 gives Y045, so different days never give the same seed. At most 8
            // digits, which fits an int.
            return Integer.parseInt(getTime().year + "0" + getTime().yearDay);
        }

        /** Checks the generator to keep track of the seed and reset next sequence to keep the same results. */
        private void check() {
            // If the day rolls over during use, the sequence restarts with the new seed.
            if(seed != getActualSeed()) update();
        }

        public int getSeed() {
            return seed;
        }

        public int nextInt(int period) {
            check();
            return random.nextInt(period);
        }

        public float nextFloat() {
            check();
            return random.nextFloat();
        }

        public boolean nextBoolean() {
            check();
            return random.nextBoolean();
        }

        public int nextColor() {
            check();
            int colorCode = random.nextInt(colors.size());
            return Color.parseColor(colors.get(colorCode));
        }

        public int nextStarColor() {
            check();
            int colorCode = random.nextInt(starColors.size());
            return Color.parseColor(starColors.get(colorCode));
        }

    }

}
