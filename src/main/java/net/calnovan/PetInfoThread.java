/*
 * Runs HttpFetcher.fetchPetInfo for one username off the calling thread. The PetCallback then
 * fires on this worker thread.
 */
package net.calnovan;

final class PetInfoThread extends Thread {
    final PetCallback petCallback;
    final String username;

    PetInfoThread(PetCallback petCallback, String str) {
        this.petCallback = petCallback;
        this.username = str;
    }

    @Override
    public void run() {
        HttpFetcher.fetchPetInfo(this.petCallback, this.username);
    }
}
