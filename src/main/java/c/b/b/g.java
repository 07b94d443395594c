package c.b.b;

import android.os.Handler;

import java.util.concurrent.Executor;

public class g implements q {
    
    public final Executor a;

    public g(final Handler handler) {
        
        a = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public void a(n<?> request, p<?> response) {
        request.d();
        request.a("post-response");
        a.execute(new b_2(request, response, null));
    }

    
    public static class b_2 implements Runnable {
        public final n b;
        public final p c;
        public final Runnable d;

        public b_2(n request, p response, Runnable runnable) {
            this.b = request;
            this.c = response;
            this.d = runnable;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {

            if (b.c()) {
                b.b("canceled-at-delivery");
                return;
            }

            if (c.c == null) {
                ((c.b.b.v.h)b).c((String)c.a);
            } else {
                b.a(c.c);
            }

        
            if (c.d) {
                b.a("intermediate-response");
            } else {
                b.b("done");
            }

            
            if (d != null) {
                d.run();
            }
        }
    }
}
