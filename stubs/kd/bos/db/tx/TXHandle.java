// Platform stand-in.
package kd.bos.db.tx;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

public class TXHandle implements AutoCloseable {

    private boolean rollback;

    TXHandle() {
        DB.execute(DBRoute.of("tx"), "BEGIN", new Object[0]);
    }

    public void markRollback() {
        rollback = true;
    }

    @Override
    public void close() {
        DB.execute(DBRoute.of("tx"), rollback ? "ROLLBACK" : "COMMIT", new Object[0]);
    }
}
