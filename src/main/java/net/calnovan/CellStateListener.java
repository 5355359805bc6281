/*
 * Reacts to phone events for the service. A cell location change resubmits a group request with
 * the current GPS position plus cell identifiers. Ringing or an active call stops playback, hides
 * two screens' overlays and resets the audio mode. The cell data comes from the location argument
 * or from the service, depending on the phone type.
 */
package net.calnovan;

import android.media.AudioManager;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;

class CellStateListener extends PhoneStateListener {
    final LooveeService service;
    CellStateListener(LooveeService service) {
        this.service = service;
    }
	@Override
	public void onCellLocationChanged(CellLocation location) {
		super.onCellLocationChanged(location);
		
		try {

			// GSM phones take area code and cell id from the GsmCellLocation and base-station
			// coordinates from the service; every other phone type is handled as CDMA, where the
			// split is reversed.
			if (service.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
				try {
					GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
					service.submitGroupRequest(service.gpsLatitude, service.gpsLongitude,
							gsmCellLocation.getLac() + "",
							gsmCellLocation.getCid() + "",
							service.getBaseStationLatitudeText(),
							service.getBaseStationLongitudeText());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {	
				try {
					// If the location is not a CdmaCellLocation, this cast throws and the inner
					// catch only prints it, so no request is sent.
					CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
					service.submitGroupRequest(service.gpsLatitude, service.gpsLongitude,
							service.getLocationAreaCode(),
							service.getCellId(),
							cdmaCellLocation.getBaseStationLatitude()+"",
							cdmaCellLocation.getBaseStationLongitude()+"");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		// Ringing and off-hook run the same steps in a different order; idle only restores
		// MODE_NORMAL.
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			PlazaFragment.stopPlayingIfSet();
			
			// These static instance fields are null when their screens are not open, so each is
			// checked before use.
			if(NewPersonInfo.instance != null){
				NewPersonInfo.instance.hideLoading();
			}
			
			if(NewFriendInfo.instance != null){
				NewFriendInfo.instance.hideEffectView();	
			}
			
			LooveeService.audioManager.setMode(AudioManager.MODE_NORMAL);
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			PlazaFragment.stopPlayingIfSet();
			
			if(NewFriendInfo.instance != null){
				NewFriendInfo.instance.hideEffectView();
			}
			
			if(NewPersonInfo.instance != null){
				NewPersonInfo.instance.hideLoading();
			}
			
			LooveeService.audioManager.setMode(AudioManager.MODE_NORMAL);
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			LooveeService.audioManager.setMode(AudioManager.MODE_NORMAL);
			break;
		default:
		}
	}
}
