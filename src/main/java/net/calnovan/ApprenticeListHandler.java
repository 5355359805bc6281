/*
 * ApprenticeParser subclass holding the IqPacketRouter passed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.ApprenticeParser;

class ApprenticeListHandler extends ApprenticeParser{

	final IqPacketRouter router;
	
	ApprenticeListHandler(IqPacketRouter router){
		this.router = router;
	}
}
