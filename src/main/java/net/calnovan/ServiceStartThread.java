/*
 * Runs the service's log archive upload on a separate thread.
 */
package net.calnovan;

class ServiceStartThread extends Thread {
    final LooveeService service;
    ServiceStartThread(LooveeService service) {
        this.service = service;
    }
    @Override
    public void run() {
        service.uploadLogArchive();
    }
}
