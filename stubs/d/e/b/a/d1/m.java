// Stand-in for ExoPlayer BehindLiveWindowException
package d.e.b.a.d1;

import java.io.IOException;

public class m extends IOException {
}
