/*
 * Constants for a payment service: merchant and app ids, the merchant's RSA private key and the
 * cashier's RSA public key. The public key is one string joined from several literals, and unlike
 * the ids, both key fields are not final.
 */
package cn.solnebex.seh.zsws;

public class PayContasts {
	/**
	 * CP商户号
	 */
	public static final String cpId = "YOUR_CP_ID";

	/**
	 * 应用ID
	 */
	public static final String appId ="YOUR_APP_ID";


	/**
	 * CP应用商户的RSA私钥
	 */
	public static String privateKey = "YOUR_RSA_PRIVATE_KEY";

	/**
	 * 应用收银台的RSA公钥
	 */
	public static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArVAKixpiyLCOIZDgXYwsa760NxYzKDUBQv9bVRHxMV1DIffrrGt0"
	+ "Uabr5wkvYv6SnY48a8fKd1oJUqEil9L7yk/0YvYy2cFSVRlzm5dHRU+JEJcvnHXdbhNaHycL"
	+ "0LcKVVW/7r1/heQePtIejOL9Uloj58Cl4ywP1IqBVNmAPnm9p5y8nNVLL2RbktuiC8K13j8M"
	+ "VBTOY2us4b4CDjkFsmAOTF/dy1/izZ8xRTUoyB5URES2WBn2ZGVOoxP2eejZ32JO68cGRa9W"
	+ "oR7BHbSSom0bQwzM7UJA1rNV1T8C9qC5AKOzOdwxZ0bsEiP0tdnOb4IENRAqvcx51r0BCwvS"
	+ "lQIDAQAB";
}
