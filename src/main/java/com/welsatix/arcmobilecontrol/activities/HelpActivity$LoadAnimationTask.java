/*
 * Decodes a help page's animation frames off the UI thread and hands the resulting looping
 * animation to the fragment when done. Each frame is decoded into the matching preallocated bitmap
 * in the activity's frameBitmaps while holding the activity's lock, so tasks started by quick page
 * changes take turns with those buffers. The result reaches the fragment only if it is still added
 * and running.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.welsatix.arcmobilecontrol.fragments.HelpPageFragment;
import com.welsatix.arcmobilecontrol.models.AnimationFrame;

class HelpActivity$LoadAnimationTask extends AsyncTask<HelpPageFragment, Void, AnimationDrawable> {
    
    final HelpActivity activity;
    private HelpPageFragment fragment;
    
    HelpActivity$LoadAnimationTask(HelpActivity activity) {
      super();
      this.activity = activity;
    }
    
    @Override
    protected AnimationDrawable doInBackground(HelpPageFragment... hpf) {
      return loadFrames(hpf);
    }

    @Override
    protected void onPostExecute(AnimationDrawable animation) {
      showAnimation(animation);
    }

    protected AnimationDrawable loadFrames(HelpPageFragment... hpf) {

      // Only the first fragment passed to execute is used; it is kept so onPostExecute can deliver
      // the result to it.
      fragment = hpf[0];
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
      AnimationDrawable animation = new AnimationDrawable();
      animation.setOneShot(false); 
      synchronized (activity.lock) {
    
        int i = 0;
        
        for(AnimationFrame frame : fragment.getFrames()) {

          // Stops early once the fragment no longer reports running, returning the frames decoded
          // so far.
          if (!fragment.isRunning()) break;

          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inMutable = true;
          options.inSampleSize = 1;

          // A recycled buffer, as left by onDestroy, cannot be decoded into, so that frame is
          // skipped; i still advances to keep frames and buffers paired by index.
          if (!activity.frameBitmaps[i].isRecycled()) {
            
            // decode into the preallocated bitmap to reuse its memory
            options.inBitmap = activity.frameBitmaps[i]; 
            activity.frameBitmaps[i] = BitmapFactory.decodeResource(activity.getResources(), frame.getResourceId(), options);

            final Drawable d = new BitmapDrawable(activity.frameBitmaps[i]);
            animation.addFrame(d, frame.getDuration());
          }
          i++;
        }
      }
      
      return animation;
    }

    protected void showAnimation(AnimationDrawable f) {
      if (fragment != null && ((Fragment) fragment).isAdded() && fragment.isRunning()) {
        fragment.startAnimation(f);
      }
    }
}
