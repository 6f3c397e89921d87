// Stand-in for Volley's DiskBasedCache: one file per url in the given folder (expiry time, then body).
package d.b.b.w;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class d_2 {
    final File dir;

    public d_2(File dir) {
        this.dir = dir;
    }

    File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()));
    }

    // The body stored for key while it is fresh, else null.
    public synchronized byte[] get(String key) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file(key)))) {
            return in.readLong() > System.currentTimeMillis() ? in.readAllBytes() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, byte[] data, long expires) {
        dir.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(expires);
            out.write(data);
        } catch (IOException ignored) {
        }
    }
}
