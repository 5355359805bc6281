/*
 * Extends LifeTraceParser, adding just the IqPacketRouter handed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.LifeTraceParser;

class MyMeachLifeHandler extends LifeTraceParser{

	final IqPacketRouter router;
	
	MyMeachLifeHandler(IqPacketRouter router){
		this.router = router;
	}
}
