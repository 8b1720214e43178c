// Stand-in for the saved-state library's controller.
package savedstate;

public class StateRegistryController {
    public StateRegistry registry = new StateRegistry();
}
