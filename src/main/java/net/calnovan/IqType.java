package net.calnovan;

/**
 * Lowercase, so name() returns the same strings IqPacket writes into its type attribute, such as
 * its default "set".
 */
public enum IqType {
	//set  get  result  error
	set, get,result,error;
}
