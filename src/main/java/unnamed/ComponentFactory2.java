/*
 * Hands out provider implementations, building a new object on each call with no caching or shared
 * state. Text and model providers come from nested Factory classes; the size-category, dimension
 * and layout providers are plain implementation classes.
 */
package unnamed;

public class ComponentFactory2 {

    public final SizeCategoryProvider provideSizeCategoryProvider() {
        return new FileSizeCategorizer();
    }

    public final TextProvider provideTextProvider() {
        return new TextProviderImpl.Factory();
    }

    public final DimensionProvider provideDimensionProvider() {
        return new DimensionProviderImpl();
    }

    public final LayoutProvider provideLayoutProvider() {
        return new LayoutProviderImpl();
    }

    public final ModelProvider provideModelProvider() {
        return new ModelProviderImpl.Factory();
    }

    public final int getSizeValue() {
        // Dereferences a null builder, so this always throws a NullPointerException
        return ((SizeComponent.Builder) null).sizeSpec.value;
    }
}
