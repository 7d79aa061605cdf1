/*
 * Starts and stops a component together with every sub-component it can reach through content
 * controllers. collectFc walks that tree depth-first from this controller. It adds controllers of
 * this class in visiting order and adds any other lifecycle controller as a single opaque entry.
 * Starting marks every collected controller started before any content starts. Stopping stops the
 * contents in reverse order before any controller is marked stopped. fcState is guarded by this
 * object's monitor, and setFcStarted wakes threads parked in incrementFcInvocationCounter.
 */
package bralara.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

/**
 * The lifecycle controller: fcState is 0 when stopped and 2 when started; calls that reach
 * a stopped component through a lifecycle interceptor wait until it is started.
 */
public class LifeCycleControllerImpl implements LifeCycleCoordinator, Controller {

  /**
   * 2 means started, and every other value reads as stopped in getFcState and in the wait loop.
   */
  public int fcState;

  /**
   * Calls admitted by incrementFcInvocationCounter minus calls ended by
   * decrementFcInvocationCounter.
   */
  public int fcInvocationCounter;

  protected Object fcContent;

  protected ContentController fcContentController;

  public void initFcController(final InitializationContext ic) {
    fcContent = ic.content;
    fcContentController = (ContentController) ic.getOptionalInterface("content-controller");
  }

  public String getFcState() {
    return fcState == 2 ? STARTED : STOPPED;
  }

  /** Marks this component and all the components inside it started, then starts their contents. */
  public void startFc() throws IllegalLifeCycleException {
    List<Object> lcs = new ArrayList<Object>();
    collectFc(lcs);
    // Every state is set before any content starts, so a content that calls another collected
    // component while it starts is not parked waiting for it.
    for (Object lc : lcs) {
      if (lc instanceof LifeCycleControllerImpl) {
        ((LifeCycleControllerImpl) lc).setFcStarted();
      }
    }
    // Controllers of other classes were collected whole, so their own startFc takes care of their
    // subtree.
    for (Object lc : lcs) {
      if (lc instanceof LifeCycleControllerImpl) {
        ((LifeCycleControllerImpl) lc).startFcContent();
      } else {
        ((LifeCycleController) lc).startFc();
      }
    }
  }

  /** Stops the contents of this component and of the components inside it, then marks them stopped. */
  public void stopFc() throws IllegalLifeCycleException {
    List<Object> lcs = new ArrayList<Object>();
    collectFc(lcs);
    // Goes in reverse collection order so that sub-components stop before their parents; for
    // example, collected [root, a, b] stops b, then a, then root.
    for (int i = lcs.size() - 1; i >= 0; --i) {
      Object lc = lcs.get(i);
      if (lc instanceof LifeCycleControllerImpl) {
        ((LifeCycleControllerImpl) lc).stopFcContent();
      } else {
        ((LifeCycleController) lc).stopFc();
      }
    }
    for (Object lc : lcs) {
      if (lc instanceof LifeCycleControllerImpl) {
        ((LifeCycleControllerImpl) lc).setFcStopped();
      }
    }
  }

  protected void startFcContent() throws IllegalLifeCycleException {
    // A content that is not itself a LifeCycleController has nothing to start.
    if (fcContent instanceof LifeCycleController) {
      ((LifeCycleController) fcContent).startFc();
    }
  }

  protected void stopFcContent() throws IllegalLifeCycleException {
    if (fcContent instanceof LifeCycleController) {
      ((LifeCycleController) fcContent).stopFc();
    }
  }

  private void collectFc(final List<Object> lcs) throws IllegalLifeCycleException {
    // This controller is added before its children, so every parent comes before its
    // sub-components in the list.
    lcs.add(this);
    // Without a content controller there are no sub-components to visit.
    if (fcContentController == null) {
      return;
    }
    for (Component sub : fcContentController.getFcSubComponents()) {
      Object lc;
      try {
        lc = sub.getFcInterface("lifecycle-controller");
      } catch (NoSuchInterfaceException e) {
        // A sub-component without a lifecycle controller is left out of start and stop.
        continue;
      }
      // Unwraps the interface to reach the controller object: controllers of this class are walked
      // recursively, and anything else is added once as an opaque entry.
      if (lc instanceof ComponentInterface && ((ComponentInterface) lc).getFcItfImpl() instanceof LifeCycleControllerImpl) {
        LifeCycleControllerImpl impl = (LifeCycleControllerImpl) ((ComponentInterface) lc).getFcItfImpl();
        // This check keeps a component shared by two composites from being visited twice.
        if (!lcs.contains(impl)) {
          impl.collectFc(lcs);
        }
      } else if (!lcs.contains(lc)) {
        lcs.add(lc);
      }
    }
  }

  public synchronized boolean setFcStarted() throws IllegalLifeCycleException {
    fcState = 2;
    // Wakes callers parked in incrementFcInvocationCounter so that they re-check the state.
    notifyAll();
    return true;
  }

  public void setFcStopping(final LifeCycleCoordinator coordinator) {
  }

  public synchronized boolean setFcStopped() {
    fcState = 0;
    return true;
  }

  public boolean fcActivated(final LifeCycleCoordinator coordinator) {
    return true;
  }

  public void fcInactivated(final LifeCycleCoordinator coordinator) {
  }

  /** Called, with this object locked, by an interceptor when the component is not started. */
  public void incrementFcInvocationCounter() {
    // Loops instead of waiting once, because decrementFcInvocationCounter also calls notifyAll and
    // wait can wake spuriously.
    while (fcState != 2) {
      try {
        wait();
      } catch (InterruptedException e) {
        // On interrupt the flag is restored and the call goes ahead without waiting for the start.
        Thread.currentThread().interrupt();
        break;
      }
    }
    ++fcInvocationCounter;
  }

  public void decrementFcInvocationCounter() {
    // notifyAll needs the monitor, so the caller must hold this object's lock here as well.
    --fcInvocationCounter;
    notifyAll();
  }
}
