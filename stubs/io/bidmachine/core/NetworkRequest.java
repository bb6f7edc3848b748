// Stand-in for the BidMachine network request: it sends nothing.
package io.bidmachine.core;

public class NetworkRequest<RequestType, ResponseType, ErrorType> {
}
