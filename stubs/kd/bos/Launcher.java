// Platform stand-in, the start: see README.
package kd.bos;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.ssc.task.service.EvaluateServiceImpl;
import kd.ssc.task.service.IEvaluateService;

public class Launcher {

    public static void main(String[] args) {
        DB.execute(DBRoute.of("ssc"), "RUNSCRIPT FROM ?", new Object[]{args[0]});
        IEvaluateService service = new EvaluateServiceImpl();
        System.out.println(service.getEvaluateUrl(Long.parseLong(args[1]), args[2], args.length > 3 ? args[3] : null));
    }
}
