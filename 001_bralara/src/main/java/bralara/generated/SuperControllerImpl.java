package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.loader.Generated;

/**
 * <p>
 * This classes implements the super controller.
 * </p>
 * <p>
 * This class maintains a <code>fcParents</code> field that contains
 * all the parents of a component.
 * </p>
 *
 * @see SuperController
 */

public class SuperControllerImpl implements Controller, SuperControllerNotifier, Generated {

  /**
   * Null when there is no parent; it never holds an empty array. The most recently added parent
   * sits at index 0.
   */
  public Component[] fcParents;

  // -------------------------------------------------------------------------
  // Implementation of the Controller interface
  // -------------------------------------------------------------------------

  /**
   * Does nothing.
   */

  public void initFcController(final InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
  }
  // -------------------------------------------------------------------------
  // Implementation of the SuperController interface
  // -------------------------------------------------------------------------

  public Component[] getFcSuperComponents() {
    // Callers receive the internal array itself, and an empty array instead of null.
    return fcParents == null ? new Component[0] : fcParents;
  }

  // -------------------------------------------------------------------------
  // Implementation of the SuperControllerNotifier interface
  // -------------------------------------------------------------------------

  /**
   * Adds the specified <code>parent</code> component to the list of parents
   * of the current component.
   *
   * @param parent the parent to be added.
   */
  public void addedToFc(final Component parent) {
    // A new array one longer is built, with existing parents shifted to start at index 1 and the
    // new parent placed first. For example, [A, B] plus C becomes [C, A, B]. Duplicates are not
    // filtered.
    Component[] fcParents2 = new Component[fcParents == null ? 1 : fcParents.length + 1];
    if (fcParents != null) {
      System.arraycopy(fcParents, 0, fcParents2, 1, fcParents.length);
    }
    fcParents2[0] = parent;
    fcParents = fcParents2;
  }

  /**
   * Removes the specified <code>parent</code> component from the list of
   * parents of the current component.
   *
   * @param parent the parent to be removed.
   */
  public void removedFromFc(final Component parent) {
    // The result is always one element shorter, and entries are matched with equals. Removing the
    // last parent resets the field to null rather than to an empty array.
    int n = fcParents.length - 1;
    if (n != 0) {
      Component[] fcParents2 = new Component[n];
      int i = 0;
      for (int j = 0; j < fcParents.length; ++j) {
        if (!fcParents[j].equals(parent)) {
          fcParents2[i++] = fcParents[j];
        }
      }
      fcParents = fcParents2;
    } else {
      fcParents = null;
    }
  }
  
  public String getFcGeneratorParameters() {
  	return "(org.objectweb.fractal.juliac.spoon.MixinClassGenerator bralara.generated.SuperControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.content.BasicSuperControllerMixin)";
  }
}
