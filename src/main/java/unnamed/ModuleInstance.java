package unnamed;

/** The service object a module provides; handed out as is. */
public class ModuleInstance {
}
