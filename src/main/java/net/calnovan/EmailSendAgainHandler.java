/*
 * BindEmailSendAgainParser subclass that keeps a final reference to its IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.BindEmailSendAgainParser;

class EmailSendAgainHandler extends BindEmailSendAgainParser{

	final IqPacketRouter router;
	
	EmailSendAgainHandler(IqPacketRouter router){
		this.router = router;
	}
}
