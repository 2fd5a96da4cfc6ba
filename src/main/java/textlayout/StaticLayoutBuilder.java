/*
 * Builds a StaticLayout from a text, paint and width, with settings for alignment, ellipsizing,
 * max lines, line spacing, hyphenation and padding. Callers set the public fields and then call
 * build. build may change text, end and alignment on the instance. On API 23 and up it uses
 * StaticLayout.Builder. Below that it finds a hidden 13-argument StaticLayout constructor by
 * reflection and caches it in static fields after the first successful lookup. Failures on that
 * path are wrapped in LayoutException.
 */
package textlayout;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

public final class StaticLayoutBuilder {

    /**
     * A checked wrapper whose message is a fixed prefix followed by the cause's message, with the
     * cause kept.
     */
    public static final class LayoutException extends Exception {

        public LayoutException(Exception e) {
            super("Error thrown initializing StaticLayout " + e.getMessage(), e);
        }

    }

    /**
     * Normal hyphenation on API 23 and up, none below it.
     */
    public static final int defaultHyphenationFrequency = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Layout.HYPHENATION_FREQUENCY_NORMAL : Layout.HYPHENATION_FREQUENCY_NONE;

    public CharSequence text;
    public final TextPaint paint;
    public final int width;

    /**
     * Picks RTL or LTR text direction and, for single-line text on API 23 and up, flips the
     * alignment.
     */
    public boolean isRtl;

    /**
     * Exclusive end index of the text to lay out; build clamps it to the length of the text
     * actually used.
     */
    public int end;

    /**
     * Defaults: normal alignment, no truncation, no line limit, spacing multiplier 1 and extra 0,
     * and padding included.
     */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public TextUtils.TruncateAt ellipsize = null;
    public int maxLines = Integer.MAX_VALUE;
    public float lineSpacingMultiplier = 1.0F;
    public float lineSpacingExtra = 0.0F;
    public int hyphenationFrequency = defaultHyphenationFrequency;
    public boolean includePad = true;

    public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // text.length() is called here, so the constructor throws on null text; the null check in
        // build only covers text set to null later.
        end = text.length();
    }

    public final StaticLayout build() throws LayoutException {
        if (text == null) {
            text = "";
        }

        // A negative width is clamped to 0.
        int paintWidth = Math.max(0, width);
        CharSequence layoutText = text;

        // With one line the text is shortened to fit paintWidth before layout.
        if (maxLines == 1) {
            layoutText = TextUtils.ellipsize(layoutText, paint, paintWidth, ellipsize);
        }

        // Ellipsizing may shorten the text, so end is clamped, e.g. 40 characters shortened to 12
        // gives end 12.
        end = Math.min(layoutText.length(), end);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This writes the field, so a later build on the same instance keeps ALIGN_OPPOSITE.
            if (isRtl && maxLines == 1) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }

            StaticLayout.Builder builder = StaticLayout.Builder.obtain(layoutText, 0, end, paint, paintWidth)
                    .setAlignment(alignment)
                    .setIncludePad(includePad)
                    .setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

            if (ellipsize != null) {
                builder.setEllipsize(ellipsize);
            }

            builder.setMaxLines(maxLines);

            // Spacing is set only when it differs from the defaults of extra 0 and multiplier 1.
            if (lineSpacingExtra != 0.0F || lineSpacingMultiplier != 1.0F) {
                builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
            }

            // Hyphenation is set only for layouts that may have more than one line.
            if (maxLines > 1) {
                builder.setHyphenationFrequency(hyphenationFrequency);
            }

            return builder.build();
        } else {
            // Older platforms: use the hidden StaticLayout constructor that takes a text direction and max lines
            textDirectionHeuristic = isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            // If the lookup fails, constructorLoaded stays false and the next build tries again.
            if (!constructorLoaded) {
                try {
                    // The parameter types must match the hidden signature in this order: text,
                    // start, end, paint, width, alignment, direction, two floats, includePad,
                    // truncation, another int, and max lines.
                    Class<?>[] constructorArgs = new Class[13];
                    constructorArgs[0] = CharSequence.class;
                    constructorArgs[1] = int.class;
                    constructorArgs[2] = int.class;
                    constructorArgs[3] = TextPaint.class;
                    constructorArgs[4] = int.class;
                    constructorArgs[5] = Layout.Alignment.class;
                    constructorArgs[6] = TextDirectionHeuristic.class;
                    constructorArgs[7] = float.class;
                    constructorArgs[8] = float.class;
                    constructorArgs[9] = boolean.class;
                    constructorArgs[10] = TextUtils.TruncateAt.class;
                    constructorArgs[11] = int.class;
                    constructorArgs[12] = int.class;

                    layoutConstructor = StaticLayout.class.getDeclaredConstructor(constructorArgs);
                    layoutConstructor.setAccessible(true);

                    constructorLoaded = true;
                } catch (Exception exception) {
                    throw new LayoutException(exception);
                }
            }

            try {
                Object[] args = new Object[13];
                args[0] = layoutText;
                args[1] = 0;
                args[2] = end;
                args[3] = paint;
                args[4] = paintWidth;
                args[5] = alignment;
                args[6] = textDirectionHeuristic;
                // This path passes fixed spacing values and no truncation, so
                // lineSpacingMultiplier, lineSpacingExtra and ellipsize are not used here;
                // paintWidth is also the argument in slot 11.
                args[7] = 1.0F;
                args[8] = 0.0F;
                args[9] = includePad;
                args[10] = null;
                args[11] = paintWidth;
                args[12] = maxLines;

                return layoutConstructor.newInstance(args);
            } catch (Exception exception) {
                // Errors from the reflective call are also wrapped, so callers handle a single
                // checked exception type.
                throw new LayoutException(exception);
            }
        }
    }

    /**
     * The constructor is cached once per process and shared by all instances after the first
     * successful lookup; the text direction is set by each build on that path.
     */
    public static Constructor<StaticLayout> layoutConstructor;
    /**
     * This field is static, so all instances share it; each build writes it right before the
     * reflective call.
     */
    public static TextDirectionHeuristic textDirectionHeuristic;
    public static boolean constructorLoaded = false;

}
