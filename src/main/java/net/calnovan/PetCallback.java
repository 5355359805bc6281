/*
 * Receives the pet "data" string, or null on failure or when the code is not 1.
 */
package net.calnovan;

public interface PetCallback {
	void onGrabSuccess(String resultPetInfo);
}
