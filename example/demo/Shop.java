/*
 * Sample class that puts each com.base.annotation marker on a type, field, method, parameter or
 * nested interface.
 */
package demo;

import com.base.annotation.*;

@ServiceDesc
@Author
@Version
public class Shop {
	@UpdateTime
	private String updated;

	@Desc
	@Example
	@Output
	public String buy(@Input int count) {
		return "bought " + count;
	}

	@IO
	@ClientType
	interface Channel {
	}
}
