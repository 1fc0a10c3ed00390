/*
 * Fills the root table that ties each route group name to the class holding that group's routes.
 * The router reads this table first. When a path in a group is first requested, it creates the
 * listed class and calls its loadInto to add that group's routes to the path map. Each key must
 * equal the first path segment of the routes in its group, as with terminalmanage and its path
 * /terminalmanage/actitity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Storing class objects rather than instances defers creating each group until the router asks for
 * it.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("about", ARouter$$Group$$about.class);
    routes.put("addinfo", ARouter$$Group$$addinfo.class);
    routes.put("addterminal", ARouter$$Group$$addterminal.class);
    routes.put("allotconfirm", ARouter$$Group$$allotconfirm.class);
    routes.put("allotsaleman", ARouter$$Group$$allotsaleman.class);
    routes.put("banklist", ARouter$$Group$$banklist.class);
    routes.put("bindcard", ARouter$$Group$$bindcard.class);
    routes.put("bindcreditcard", ARouter$$Group$$bindcreditcard.class);
    routes.put("businessfee", ARouter$$Group$$businessfee.class);
    routes.put("businessscope", ARouter$$Group$$businessscope.class);
    routes.put("changephoneno", ARouter$$Group$$changephoneno.class);
    routes.put("changesettleinfo", ARouter$$Group$$changesettleinfo.class);
    routes.put("channel", ARouter$$Group$$channel.class);
    routes.put("checkauth", ARouter$$Group$$checkauth.class);
    routes.put("checkphonecode", ARouter$$Group$$checkphonecode.class);
    routes.put("district", ARouter$$Group$$district.class);
    routes.put("entryauth", ARouter$$Group$$entryauth.class);
    routes.put("etscan", ARouter$$Group$$etscan.class);
    routes.put("etscancard", ARouter$$Group$$etscancard.class);
    routes.put("fee", ARouter$$Group$$fee.class);
    routes.put("feelist", ARouter$$Group$$feelist.class);
    routes.put("fillinfo", ARouter$$Group$$fillinfo.class);
    routes.put("help", ARouter$$Group$$help.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("idback", ARouter$$Group$$idback.class);
    routes.put("idfront", ARouter$$Group$$idfront.class);
    routes.put("inputcheckcode", ARouter$$Group$$inputcheckcode.class);
    routes.put("learncenter", ARouter$$Group$$learncenter.class);
    routes.put("learnlist", ARouter$$Group$$learnlist.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("losecheckcode", ARouter$$Group$$losecheckcode.class);
    routes.put("mcclist", ARouter$$Group$$mcclist.class);
    routes.put("merchantadd", ARouter$$Group$$merchantadd.class);
    routes.put("paypwdforget", ARouter$$Group$$paypwdforget.class);
    routes.put("paypwdforgetstep2", ARouter$$Group$$paypwdforgetstep2.class);
    routes.put("paypwdreset", ARouter$$Group$$paypwdreset.class);
    routes.put("paypwdset", ARouter$$Group$$paypwdset.class);
    routes.put("pwdforget", ARouter$$Group$$pwdforget.class);
    routes.put("pwdmanage", ARouter$$Group$$pwdmanage.class);
    routes.put("pwdreset", ARouter$$Group$$pwdreset.class);
    routes.put("rank", ARouter$$Group$$rank.class);
    routes.put("realauth", ARouter$$Group$$realauth.class);
    routes.put("register", ARouter$$Group$$register.class);
    routes.put("salemanadd", ARouter$$Group$$salemanadd.class);
    routes.put("salemanauth", ARouter$$Group$$salemanauth.class);
    routes.put("salemaninfo", ARouter$$Group$$salemaninfo.class);
    routes.put("salemaninvitebyb", ARouter$$Group$$salemaninvitebyb.class);
    routes.put("salemanlistwithnogroup", ARouter$$Group$$salemanlistwithnogroup.class);
    routes.put("sallery", ARouter$$Group$$sallery.class);
    routes.put("scancode", ARouter$$Group$$scancode.class);
    // The service group holds the /service/json provider path, which is registered alongside the
    // SerializationService entry.
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("setenv", ARouter$$Group$$setenv.class);
    routes.put("settleinfo", ARouter$$Group$$settleinfo.class);
    // The name sign_record keeps its underscore, and the router matches group names as exact
    // strings, so paths for this group must begin with /sign_record.
    routes.put("sign_record", ARouter$$Group$$sign_record.class);
    routes.put("signlist", ARouter$$Group$$signlist.class);
    routes.put("signsalemanlist", ARouter$$Group$$signsalemanlist.class);
    routes.put("smbindcard", ARouter$$Group$$smbindcard.class);
    routes.put("suggestion", ARouter$$Group$$suggestion.class);
    routes.put("teaminfo", ARouter$$Group$$teaminfo.class);
    routes.put("teamlist", ARouter$$Group$$teamlist.class);
    routes.put("terminalflow", ARouter$$Group$$terminalflow.class);
    // From here to the end, each group's route class registers one activity, and each group name
    // matches the prefix of that activity's path.
    routes.put("terminalmanage", ARouter$$Group$$terminalmanage.class);
    // The terminalselect route declares injectable extras, but this entry only names the class, so
    // the parameter details stay in the group class.
    routes.put("terminalselect", ARouter$$Group$$terminalselect.class);
    routes.put("terminaltype", ARouter$$Group$$terminaltype.class);
    routes.put("uploadattach", ARouter$$Group$$uploadattach.class);
    routes.put("uploadqialify", ARouter$$Group$$uploadqialify.class);
    routes.put("userprocotol", ARouter$$Group$$userprocotol.class);
    // Likewise, webview keeps its showTitle and url parameter map only inside its group class.
    routes.put("webview", ARouter$$Group$$webview.class);
    routes.put("zhanye", ARouter$$Group$$zhanye.class);
  }
}
