// Stand-in for the update checker's task: reads the latest versionCode and offers the update.
package d.g.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class b_2 extends AsyncTask<Void, Void, Integer> {
    private final a settings;

    public b_2(a settings) {
        this.settings = settings;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(settings.url).openConnection();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                return Integer.valueOf(in.readLine().trim());
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Integer latest) {
        Activity activity = settings.activity;
        String pkg = activity.getPackageName();
        int current;
        try {
            current = activity.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (Exception e) {
            latest = null;
            current = 0;
        }
        if (latest != null && latest > current) {
            new AlertDialog.Builder(activity)
                    .setTitle("Update available")
                    .setMessage("A new version of the app is available.")
                    .setPositiveButton("Update", (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + pkg))))
                    .setNegativeButton("Later", null)
                    .show();
        } else if (settings.n) {
            Toast.makeText(activity, latest == null ? "Could not check for updates" : "No update available",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
