/*
 * Keeps a set of observers and tells them whenever the injected CanInterface reports a
 * connection-state change or a status, so views can refresh the status text. getStatusText works
 * out that text on each call: a translated simulated label when the interface is simulated,
 * otherwise the interface's name. The lock guards the observer set for add, remove and
 * notification.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.can.CanInterface;
import com.welsatix.core.can.CanInterfaceStatusListener;
import com.welsatix.internationalization.TranslationProvider;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ApplicationStatus {
   private final Set<Observer> observers = CollectionFactory.newHashSet();
   private final Object lock = new Object();
   private final CanInterface canInterface;

   @Inject
   public ApplicationStatus(final CanInterface canInterface) {
      super();
      this.canInterface = canInterface;
      // Both listener callbacks ignore their arguments and only fan out a change. Observers
      // re-read getStatusText to learn what changed.
      canInterface.addStatusListener(new CanInterfaceStatusListener() {
         @Override
         public void onConnectionStateChanged(final CanInterface.ConnectionState state) {
            notifyObservers();
         }

         @Override
         public void onStatus(final String name) {
            notifyObservers();
         }
      });
   }

   public void addObserver(final Observer observer) {
      synchronized (lock) {
         observers.add(observer);
      }
   }

   public void removeObserver(final Observer observer) {
      synchronized (lock) {
         observers.remove(observer);
      }
   }

   public String getStatusText() {
      if (canInterface.isSimulated()) {
         return ServiceLocator.get(TranslationProvider.class).getString(R.string.TRA_Simulated);
      }
      return canInterface.getName();
   }

   final void notifyObservers() {
      // Observers run while the lock is held, so an add or remove from another thread waits until
      // every observer has returned.
      synchronized (lock) {
         for (final Observer observer : observers) {
            observer.onChanged();
         }
      }
   }

   public interface Observer {
      void onChanged();
   }
}
