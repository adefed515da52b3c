package com.telveren.ecar.activity;

/**
 * Posts through the activity's handler instead of loading itself, so the load runs on the handler's
 * thread. A false running stops the loop only after the current sleep.
 */
final class CustomerServicePollThread extends Thread {
    
    final CustomerServiceActivity activity;
    
    CustomerServicePollThread(CustomerServiceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // Triggers a message reload every 100 seconds while the activity is running
        while (activity.running) {
            activity.handler.sendMessage(activity.handler.obtainMessage());
            try {
                sleep(activity.pollInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        super.run();
    }
}
