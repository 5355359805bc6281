package net.calnovan;

import net.dalrira.MessageRecord;

/**
 * Runs the file upload of a queued media record (types 1, 3, 36, 37 and 38) off the service
 * thread; the record's message goes through the same upload as FileUploadThread.
 */
class MessageHandlerThread extends Thread {
    final LooveeService service;
    final MessageRecord record;

    MessageHandlerThread(LooveeService service, MessageRecord record) {
        this.service = service;
        this.record = record;
    }

    @Override
    public void run() {
        new FileUploadThread(service, record.getFortune()).run();
    }
}
