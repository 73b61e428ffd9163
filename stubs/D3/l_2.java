// Stand-in for Firebase's direct executor: runs each task on the calling thread.
package D3;

import java.util.concurrent.Executor;

public enum l_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
