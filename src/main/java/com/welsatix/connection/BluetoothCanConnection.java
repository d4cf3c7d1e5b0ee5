/*
 * Carries CAN frames over a Bluetooth RFCOMM socket to one remote device, identified by its
 * address. The constructor calls connect, which builds the socket and starts a ConnectionThread.
 * That thread blocks on socket.connect and, once connected, runs readLoop. readLoop feeds each
 * received byte to the ProtocolSerializer, which reports frames and authentication challenges back
 * through StreamReadResultHandler. State is set to CONNECTED only after handleChallenge has
 * written a response. socketLock guards the socket shared by the connection thread and by callers
 * of send and disconnect, and retryLock guards the retry count.
 */
package com.welsatix.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.welsatix.core.bluetooth.AuthenticationChallenge;
import com.welsatix.core.bluetooth.AuthenticationResponse;
import com.welsatix.core.bluetooth.ProtocolSerializer;
import com.welsatix.core.bluetooth.ProtocolSerializer.ResultHandler;
import com.welsatix.core.bluetooth.ProtocolSerializer.SerializationFailedException;
import com.welsatix.core.can.CanConnectionBase;
import com.welsatix.core.can.CanFrame;
import com.welsatix.core.can.CanInterface.ConnectionState;
import com.welsatix.core.can.CanInterface.SendFailedException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BluetoothCanConnection extends CanConnectionBase {
  
  static final Logger logger = LoggerFactory.getLogger(BluetoothCanConnection.class);
  
  /**
   * Service record UUID that the RFCOMM socket created in connect is opened against on the remote
   * device.
   */
  private static final UUID serialPortUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
  
  /**
   * Replaced on every connect, so the bytes from each new socket go to a new decoder instance.
   */
  private ProtocolSerializer serializer;
  private final ResultHandler resultHandler;
  
  BluetoothSocket socket;
  /**
   * Guards socket: each read or replacement of that field, and the close in disconnect, happens
   * under this lock. A null socket means closed or never created.
   */
  final Object socketLock = new Object();
  
  /**
   * Reconnect attempts still allowed after a failed connect. Starting at 2 gives a device three
   * tries in all, and disconnect sets it to 0.
   */
  int retriesLeft;
  final Object retryLock = new Object();
  
  final String address;
  
  public BluetoothCanConnection(String bluetoothName, String address) {
    super(bluetoothName);

    this.address = address;
    this.resultHandler = new StreamReadResultHandler(this);
    this.retriesLeft = 2;

    // Connecting starts here, so the background thread may already be running when the constructor
    // returns.
    connect();
  }
  
  final void connect() {
    this.serializer = new ProtocolSerializer();
    
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // Discovery is cancelled first because an ongoing scan slows RFCOMM connection setup on
    // Android.
    adapter.cancelDiscovery();

    BluetoothDevice device = adapter.getRemoteDevice(address);

    synchronized (socketLock) {
      try {
        // On failure the socket stays null and no thread starts, so nothing retries in this case
        // and the state is left unchanged.
        socket = device.createInsecureRfcommSocketToServiceRecord(serialPortUuid);
      } catch (IOException e) {
        socket = null;
      }

      if (socket != null) {
        // Started while socketLock is held; run takes the same lock, so it waits until socket has
        // been assigned.
        new ConnectionThread(this).start();
      }
    }
  }

  @Override
  public void send(CanFrame frame) throws SendFailedException {
    // A single frame goes through the list overload, so both share the same checks and
    // serialization.
    send(Collections.singletonList(frame));
  }

  @Override
  public void send(List<CanFrame> frames) throws SendFailedException {
    // isConnected comes from the base class. writeBytes checks the socket again under the lock,
    // since it may close between the two checks.
    if (!isConnected()) {
      throw new SendFailedException("Not connected.");
    }
    
    byte[] data;
    
    try {
      data = ProtocolSerializer.serializeCanFrames(frames);
    } catch (SerializationFailedException e) {
      throw new SendFailedException("Failed to serialize can frames.", e);
    }
    
    writeBytes(data);
  }

  @Override
  public void disconnect(boolean userAction) {
    synchronized (retryLock) {
      // Zeroing the retries first means a ConnectionThread sleeping between attempts sees 0 when
      // it rechecks after its sleep, and does not reconnect.
      retriesLeft = 0;
    }
    
    synchronized (socketLock) {
      if (socket != null) {
        try {
          // Closing makes a blocking read in readLoop fail, and the loop ends once it sees the
          // null socket. Close errors are ignored because the socket is dropped anyway.
          socket.close();
        } catch (IOException e) {
        }

        socket = null;
      }
    }
    
    updateState(userAction ? ConnectionState.INTENTIONALLY_DISCONNECTED : ConnectionState.NOT_CONNECTED);
  }
  
  private void writeBytes(byte[] data) throws SendFailedException {
    // The write runs under socketLock, so concurrent sends do not interleave their bytes and
    // disconnect cannot null the socket mid-write.
    synchronized (socketLock) {
      if (socket == null || !socket.isConnected()) {
        throw new SendFailedException("Not connected.");
      }

      try {
        OutputStream output = socket.getOutputStream();
        output.write(data);
        output.flush();

      } catch (IOException e) {
        throw new SendFailedException("Could not send data.", e);
      }
    }
  }
  
  final void readLoop() {
    boolean readFailed = false;
    
    int input = 0;
    InputStream inputStream = null;
    
    // Only fetching the stream takes the lock. The blocking reads below run outside it, so writes
    // and disconnect are not held up while waiting for data.
    synchronized (socketLock) {
      if (socket != null) {
        try {
          inputStream = socket.getInputStream();
        } catch (IOException e) {
        }
      }
    }
    
    while (inputStream != null) {
      try {
        // On an exception, input keeps its previous value, which is why readFailed, not input,
        // decides what happens next.
        input = inputStream.read();
      } catch (IOException e) {
        readFailed = true;
      }

      // -1 means end of stream: the remote side closed the connection.
      if (input == -1) {
        readFailed = true;
      }

      if (!readFailed) {
        serializer.receiveByte(input, resultHandler);
      }

      else {
        // A null socket means disconnect already ran and caused this failure, so it is neither
        // logged nor reported again.
        boolean alreadyClosed;
        synchronized (socketLock) {
          alreadyClosed = socket == null;
        }

        if (!alreadyClosed) {
          logger.error("Failed to read from stream.");
          disconnect(false);
        }
      }

      // After any failure disconnect has nulled the socket, so the loop ends here and readFailed
      // never needs resetting.
      synchronized (socketLock) {
        if (socket == null) {
          inputStream = null;
        }
      }
    }
  }
  
  /**
   * Runs on the connection thread, from receiveByte via StreamReadResultHandler. State becomes
   * CONNECTED only if serializing and writing the response both succeed. Either failure is only
   * logged, leaving the state unchanged and the socket open.
   */
  private void handleChallenge(AuthenticationChallenge challenge) {
    
    // Prepare response for authentication challenge
    
    byte[] response = null;
    
    AuthenticationResponse authResponse = AuthenticationResponse.create(challenge);
    
    // Serialize response for authentication challenge
    
    try {
      response = ProtocolSerializer.serializeAuthenticationResponse(authResponse);
    } catch (SerializationFailedException e) {
      logger.error("Failed to serialize authentication response.", e);
    }
    
    // Accept a successful authentication
    
    if (response != null) {
      try {
        writeBytes(response);
        
        logger.info(String.format("Authenticated with bluetooth device '%s'.", address));
        
        updateState(ConnectionState.CONNECTED);
        
      } catch (SendFailedException e) {
        logger.error("Failed to send authentication response.", e);
      }
    }
  }
  
  /*
    If connect fails, try again up to two times with 2 sec delays
   */
  static class ConnectionThread extends Thread {
    
    final BluetoothCanConnection connection;
    
    ConnectionThread(BluetoothCanConnection connection) {
      this.connection = connection;
    }
    
    @Override
    public void run() {
      boolean connected = false;
      
      synchronized (connection.socketLock) {
        try {
          if (connection.socket != null) {
            // connect blocks until the link is up or fails, and socketLock is held throughout, so
            // writeBytes, readLoop setup and disconnect wait for it.
            connection.socket.connect();
          }
        } catch (IOException e) {
          if (connection.socket != null) {
            logger.info(String.format("Could not connect to bluetooth device '%s'.", connection.address), e);
            try {
              connection.socket.close();
            } catch (IOException closeError) {
            }
          }
        }

        // A socket closed in the catch, or nulled by disconnect, yields false here.
        connected = connection.socket != null && connection.socket.isConnected();
      }

      if (connected) {
        logger.info(String.format("Successfully connected to bluetooth device '%s'. Waiting for authentication challenge.", connection.address));
        // Returns only when the socket is gone.
        connection.readLoop();
      }
      
      else {
        boolean retry = false;
        
        synchronized (connection.retryLock) {
          // Checked once to decide whether to wait, and again after the sleep, because disconnect
          // may zero the count meanwhile.
          retry = connection.retriesLeft > 0;
        }
        
        if (retry) {
          logger.info("{} retries left, trying to connect again.", connection.retriesLeft);

          try {
            Thread.sleep(2_000);
          } catch (InterruptedException e) {
          }
          
          synchronized (connection.retryLock) {
            retry = connection.retriesLeft > 0;

            if (retry) {
              --connection.retriesLeft;
            }
          }
          
          if (retry) {
            // Creates a new socket and a new ConnectionThread; this thread then ends.
            connection.connect();
          }
        }
        
        else {
          connection.disconnect(true);
        }
      }
    }
  }
  
  /**
   * Both callbacks run on the thread that called receiveByte, which is the connection thread.
   * Frames go to dispatchFrame in the base class.
   */
  static class StreamReadResultHandler implements ResultHandler {

    final BluetoothCanConnection connection;
    
    StreamReadResultHandler(BluetoothCanConnection connection) {
      this.connection = connection;
    }
    
    @Override
    public void onCanFrame(CanFrame frame) {
      connection.dispatchFrame(frame);
    }

    @Override
    public void onAuthenticationChallenge(AuthenticationChallenge challenge) {
      connection.handleChallenge(challenge);
    } 
  }
}
