// Plain stand-in for the User Messaging Platform's consent info requester (named l8.n1_2 by the
// callers): c runs each request at once on the calling thread; no server is asked.
package l8;

import java.util.concurrent.Executor;

public class n1_2 {
    public final Executor c = Runnable::run;
}
