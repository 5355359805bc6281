/*
 * Subclasses OrganizationOtherMessageTipParser without overriding anything, keeping the
 * constructor's IqPacketRouter in a final field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationOtherMessageTipParser;

class PlazaNewMessageTipHandler extends OrganizationOtherMessageTipParser{

	final IqPacketRouter router;
	
	PlazaNewMessageTipHandler(IqPacketRouter router){
		this.router = router;
	}
}
