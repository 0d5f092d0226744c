create table t_tk_evaluating_data(fbillid bigint, fentitynumber varchar, fsscid bigint, fstatus varchar, fwaitevaluatetime timestamp);
create table t_dhc_mybilllist(fbillid bigint, fevaluatestatus varchar);
create table som_evaluatedetail(billid bigint);
create table ssc_center(id bigint, ssctype varchar);
create table bos_entityfield(entity varchar, field varchar, baseentity varchar);
create view som_evaluating_data as select fbillid billid, fentitynumber entitynumber, fsscid sscid from t_tk_evaluating_data;
