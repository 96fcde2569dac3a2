package scratch;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.obvadex.optimize.*;
@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
  @Rule public final StandInBackend backend = new StandInBackend();
  @Test public void t() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String url = "https://products.api.example/files/integral-trial.apk";
    String[] r = {null};
    new com.obvadex.common.download.DownloadManager(app, "p.q", url, new com.obvadex.common.download.DownloadListener() {
      public void downloadComplete(String u, String f) { r[0] = "ok " + f; }
      public void downloadError(String m) { r[0] = "err " + m; }
      public void updateProgress(int p) { System.out.println("progress " + p); }
    }).setImmInstall(true).start();
    try { FakeBackend.await(() -> r[0] != null); } catch (Throwable e) {}
    System.out.println("RESULT " + r[0] + " next=" + shadowOf(app).getNextStartedActivity());
  }
}
