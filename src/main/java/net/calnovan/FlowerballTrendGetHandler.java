/*
 * Extends FlowerballTrendGetParser and only keeps the IqPacketRouter passed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.FlowerballTrendGetParser;

class FlowerballTrendGetHandler extends FlowerballTrendGetParser{

	final IqPacketRouter router;
	
	FlowerballTrendGetHandler(IqPacketRouter router){
		this.router = router;
	}
}
