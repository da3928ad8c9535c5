/*
 * Undoes one of two kinds of setup when dispose is called. Variant 0 tears down a media player and
 * clears the player on a control. Any other variant writes a map back into cacheHolder.a or drops
 * its key. The constructor takes owner, item and attachment first and variant last.
 */
package app.lifecycle;

import T2.MediaPlayerHolder;

import V3.Ab1568RelayFotaControl;

import androidx.media3.exoplayer.ExoPlayer;

import e0.CommandFallback;

import java.util.Map;

import o0.CacheHolder;

import o0.MapEntry;

public final class DisposableAction implements CommandFallback {
    public final int variant;
    public final Object item;
    public final Object attachment;
    public final Object owner;

    public DisposableAction(Object obj,Object obj2,Object obj3,int i) {
        this.variant = i;
        this.owner = obj;
        this.item = obj2;
        this.attachment = obj3;
    }


    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                MediaPlayerHolder media_player_holder = (MediaPlayerHolder) ((ExoPlayer) this.owner);
                media_player_holder.Z1((CommandType2)this.item);
                media_player_holder.p1();
                ((Ab1568RelayFotaControl)this.attachment).setPlayer(null);
                media_player_holder.Y1();
                return;

          default:
              CacheHolder cacheHolder = (CacheHolder)this.owner;

              // Сохраняет данные, только если по ключу был зарегистрирован именно этот объект
              if (cacheHolder.b.k(this.item) == (MapEntry)this.attachment) {
                  Map<Object, Object> map =  ((MapEntry)this.attachment).d();
                  // An empty map removes the key instead of being stored, so no empty map is
                  // written into cacheHolder.a from here. A map with one or more entries is put
                  // under item.
                  if (map.isEmpty()) {
                      cacheHolder.a.remove(this.item);
                  } else {
                      cacheHolder.a.put(this.item, map);
                  }
              }
        }

    }
}
