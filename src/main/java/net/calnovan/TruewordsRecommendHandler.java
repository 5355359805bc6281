/*
 * Subclasses PlazaTruewordsRecommendParser without overriding anything, keeping the constructor's
 * IqPacketRouter in a final field.
 */
package net.calnovan;

import net.welvelix.parser.PlazaTruewordsRecommendParser;

class TruewordsRecommendHandler extends PlazaTruewordsRecommendParser{

	final IqPacketRouter router;
	
	TruewordsRecommendHandler(IqPacketRouter router){
		this.router = router;
	}
}
