/*
 * Empty response type that binds the cancel-ride request to RequestResponse.
 */
package fentetix;

import app.request.RequestResponse;

public class FenteTixCancelRideResponse extends RequestResponse<FenteTixCancelRideRequest, FenteTixCancelRideResponse> {
}
