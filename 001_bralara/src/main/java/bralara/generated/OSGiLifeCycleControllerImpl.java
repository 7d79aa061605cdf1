package bralara.generated;

/**
 * The lifecycle controller of OSGi primitive components.
 */
public class OSGiLifeCycleControllerImpl extends LifeCycleControllerImpl {
}
