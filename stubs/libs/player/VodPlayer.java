// Stand-in for the video player library class that the code names player.VodPlayer (its package
// name is stripped): the Tencent video-on-demand player (see com.tencent.rtmp.TXVodPlayer).
package player;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;

public class VodPlayer extends TXVodPlayer {
    public VodPlayer(Context context) {
        super(context);
    }
}
