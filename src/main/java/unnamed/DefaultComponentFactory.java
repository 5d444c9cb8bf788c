package unnamed;

/** The factory that ComponentFactory.DEFAULT holds. */
public class DefaultComponentFactory implements ComponentFactory {
}
