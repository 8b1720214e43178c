// Stand-in for the activity-result library's launcher.
package result;

import activity.ResultRegistry;
import support.IntentContract;

public class ResultLauncher {
    public ResultRegistry registry;
    public String key;
    public IntentContract contract;

    public ResultLauncher(ResultRegistry registry, String key, IntentContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.activity.startActivityForResult(contract.createIntent(input), (Integer) registry.keyToCode.get(key));
    }
}
