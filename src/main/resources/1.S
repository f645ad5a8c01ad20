019C@wpe oa qrpsqflt Cfroaeslpdp u Trpqarfcslpdp qarla.
018C@wpe oa qrpsqflt Cfroaeslpdp.
017C@wpe oa qrpsqflt Cfroaeslpdp j Mpnpopspcsljk qrpsqflt, l NDU.
016Staoxj^ oa nftrpnpstu yfrfi Npslcu-rflu.
015C@wpe l Muhojlan j oa umjxu Wanpcojyfsljk Cam.
014C@wpe oa Lpnspnpm!sljk qrpsqflt.
013C@wpe oa Iubpcsljk bum!car.
012C@wpe l wranu Wrjsta Sqasjtfm^ j oa Dpdpmfcsljk bum!car.
011C@wpe oa Npwpcu% umjxu j Cpiecjhfolu, l Rpssjkslpk dpsuearstcfoopk bjbmjptflf.
010C@wpe oa Naofhou% j Tfatram!ou% qmp~aej.
009C@wpe oa Mub^oslu% qmp~ae!.
008C@wpe oa N^sojxlu% umjxu j Yjstpqrueo@k bum!car.
007C@wpe oa Mfrnpotpcslu% qmp~ae!.
006C@wpe oa Lpnspnpm!slu% qmp~ae!, l trfn cpliaman.
005C@wpe oa Cfrwo%% Lrasopsfm!slu% umjxu.
004C@wpe l qarlu Splpm!ojlj.
003C@wpe oa Qrfpbrahfoslu% qmp~ae!.
002C@wpe oa Bpm!zu% Yfrljipcslu% umjxu, l staejpou Mplpnptjc.
001Lpofyoa^ staoxj^ mjojj, rakpo Bpdprpeslpf.
