/*
 * Groups static helpers that compute serialized sizes and running totals, set up text and image
 * views, build strings from mixed parts, and wrap module-backed factories in Dagger DoubleCheck
 * providers. The methods hold no state of their own. Each acts only on its arguments and the
 * objects they reach, and several change a caller's StringBuilder or view instead of returning a
 * fresh value.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.custom.TurboEditTextView;
import com.gm.dsa.custom.TurboTextView;
import com.google.common.logging.nano.Vr$VREvent;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public class ViewHelper extends HtmlBuilder {

    /**
     * Returns IntSizeCalculator.computeSize(a) plus b, c and d. The value a counts only through
     * the size computed from it, not as itself.
     */
    public static int sumFourInts(int a, int b, int c, int d) {
        int sumAB = IntSizeCalculator.computeSize(a);
        int sumABC = sumAB + b;
        int sumABCD = sumABC + c;
        return sumABCD + d;
    }

    /**
     * No id is set here. The view's current id is passed to notifyViewId as the third argument and
     * read again afterwards, so a change made during that call shows in the result.
     */
    public static int setViewIdAndNotify(TextView textView, ViewIdNotifier notifier, int a, int b, int c) {
        int viewId = textView.getId();
        notifier.notifyViewId(a, b, viewId, c);
        return textView.getId();
    }

    /**
     * The event is written and flushed before the sum is formed. An IOException from either call
     * propagates and no sum is returned.
     */
    public static int writeEventAndSum(EventWriter writer, Vr$VREvent.k event, int base, int delta) throws IOException {
        writer.write(event);
        writer.flush();
        return base + delta;
    }

    /**
     * Adds the size ProtoSizeCalculator computes for field number num and this value to the
     * running total computedInt1. The Float, Integer and Long variants below follow the same
     * pattern.
     */
    public static int sizeOfBoolean(Boolean value, int num, int computedInt1) {
        int computedInt2 = ProtoSizeCalculator.computeBooleanSize(num, value);
        return computedInt1 + computedInt2;
    }

    public static int sizeOfFloat(Float value, int num, int computedInt1) {
        int computedInt2 = ProtoSizeCalculator.computeFloatSize(num, value);
        return computedInt1 + computedInt2;
    }

    public static int sizeOfInteger(Integer value, int num, int computedInt1) {
        int computedInt2 = ProtoSizeCalculator.computeIntSize(num, value);
        return computedInt1 + computedInt2;
    }

    public static int sizeOfLong(Long value, int num, int computedInt1) {
        int computedInt2 = ProtoSizeCalculator.computeLongSize(num, value);
        return computedInt1 + computedInt2;
    }

    /**
     * Returns the Resources of ctx, not the resources argument used to look up the color.
     */
    public static Resources applyTextColorFromResources(Resources resources, int colorId, TurboTextView textView, Context ctx) {
        int color = resources.getColor(colorId);
        textView.setTextColor(color);
        return ctx.getResources();
    }

    /**
     * The adapter builds the view from text and style. The id and text alignment are then set on
     * it before it is returned.
     */
    public static TextView addTextViewWithId(ConsolidatedIncentivesAdapter adapter, String text, int style, int id, int alignment) {
        TextView tv = adapter.createTextView(text, style);
        tv.setId(id);
        tv.setTextAlignment(alignment);
        return tv;
    }

    /**
     * Passes its arguments unchanged to addTextViewWithId.
     */
    public static TextView createTextView(ConsolidatedIncentivesAdapter adapter, String text, int style, int id, int alignment) {
        return addTextViewWithId(adapter, text, style, id, alignment);
    }

    /**
     * Same steps as addTextViewWithId, with the view coming from a TextViewFactoryAlt.
     */
    public static TextView createTextViewWith(TextViewFactoryAlt factory, String text, int style, int id, int alignment) {
        TextView tv = factory.createTextView(text, style);
        tv.setId(id);
        tv.setTextAlignment(alignment);
        return tv;
    }

    /**
     * totalSize only presizes the builder's capacity. The text is age then name, so (10, 42,
     * "abc") gives "42abc".
     */
    public static String buildString(int totalSize, int age, String name) {
        return new StringBuilder(totalSize)
                .append(age)
                .append(name)
                .toString();
    }

    /**
     * The order is head then age, so (8, "v", 3) gives "v3".
     */
    public static String buildStringWithParts(int totalSize, String head, int age) {
        return new StringBuilder(totalSize)
                .append(head)
                .append(age)
                .toString();
    }


    public static String concatStringLong(String prefix, long age) {
        return prefix + age;
    }

    /**
     * The fragment turns into text through its toString, and a null fragment becomes "null".
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Evaluated left to right as string concatenation, so ("x", "y", 5) gives "xy5", not a numeric
     * sum.
     */
    public static String concatStringStringInt(String a, String b, int c) {
        return a + b + c;
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Returns the builder's entire contents, including anything it held before these two appends.
     */
    public static String appendIntAndString(StringBuilder builder, int age, String name) {
        builder.append(age);
        builder.append(name);
        return builder.toString();
    }

    /**
     * Puts the parser's current position description ahead of the suffix and returns everything
     * the builder holds.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        String position = parser.getPositionDescription();
        builder.append(position);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newStringBuilderWithInt(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder newStringBuilderWithLong(String a, long b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    // Appends the first string to the given builder and starts a new builder with the rest.
    public static StringBuilder appendAndCreate(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        return new StringBuilder().append(b).append(c).append(d);
    }

    /**
     * DoubleCheck.provider makes the wrapped factory create its value on the first get and return
     * that same instance afterwards. The other module wrappers below use the same pattern.
     */
    public static Provider createModuleWrapper(ValueModule module) {
        ModuleObservableWrapper wrapper = new ModuleObservableWrapper(module);
        return DoubleCheck.provider(wrapper);
    }

    public static Provider createExtraModuleWrapper(ExtraValueModule module) {
        ExtraModuleObservableWrapper wrapper = new ExtraModuleObservableWrapper(module);
        return DoubleCheck.provider(wrapper);
    }

    public static void discardBuildString(int capacity, String a, String b) {
        new StringBuilder(capacity)
                .append(a)
                .append(b)
                .toString();
    }

    /**
     * visibility goes straight to setVisibility, so it takes View.VISIBLE, INVISIBLE or GONE.
     */
    public static void applyColorAndVisibility(Resources resources, int colorId, TurboTextView textView, ImageView imageView, int visibility) {
        int color = resources.getColor(colorId);
        textView.setTextColor(color);
        imageView.setVisibility(visibility);
    }

    public static void appendWithChar(StringBuilder builder, String a, char c, String b) {
        builder.append(a);
        builder.append(c);
        builder.append(b);
    }

    public static void appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    /**
     * d receives a snapshot of all of a, including any text a held before b and c were appended.
     */
    public static void appendAndCopy(StringBuilder a, String b, String c, StringBuilder d) {
        a.append(b);
        a.append(c);
        String str = a.toString();
        d.append(str);
    }

    /**
     * e is appended to d after the copied contents of a, and a itself never receives e.
     */
    public static void appendAndCopyWithSuffix(StringBuilder a, String b, String c, StringBuilder d, String e) {
        a.append(b);
        a.append(c);
        String str = a.toString();
        d.append(str);
        d.append(e);
    }

    /**
     * The resource string is fetched and passed through transformHint before it becomes the hint.
     */
    public static void setHintFromResource(BusinessCardEditFragment provider, int resId, TurboEditTextView editText) {
        String raw = provider.getString(resId);
        String hint = provider.transformHint(raw);
        editText.setHint(hint);
    }

    /**
     * As with the hint, the text is transformed after lookup and before it is set.
     */
    public static void setTextFromResource(BusinessCardEditFragment provider, int resId, TurboTextView textView) {
        String raw = provider.getString(resId);
        String text = provider.transformText(raw);
        textView.setText(text);
    }

    public static StringBuilder newStringBuilderTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static Provider createProvidedValueFactory(ValueModule module) {
        ProvidedValueFactory factory = new ProvidedValueFactory(module);
        return DoubleCheck.provider(factory);
    }

    public static void discardConcatInt(String a, int b) {
        String text = a + b;
    }

    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static Provider createWrapperG(ValueModule module) {
        ObservableWrapperG wrapper = new ObservableWrapperG(module);
        return DoubleCheck.provider(wrapper);
    }

    public static Provider createWrapperH(ValueModule module) {
        ObservableWrapperH wrapper = new ObservableWrapperH(module);
        return DoubleCheck.provider(wrapper);
    }

    public static Provider createWrapperI(ValueModule module) {
        ObservableWrapperI wrapper = new ObservableWrapperI(module);
        return DoubleCheck.provider(wrapper);
    }

    public static Provider createWrapperJ(ValueModule module) {
        ObservableWrapperJ wrapper = new ObservableWrapperJ(module);
        return DoubleCheck.provider(wrapper);
    }
}
